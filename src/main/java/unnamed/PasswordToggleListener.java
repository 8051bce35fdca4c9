/* Shows the password row while its checkbox is checked. */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

public final class PasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final View passwordRow;
    public final byte kind;

    public PasswordToggleListener(View passwordRow, byte kind) {
        this.passwordRow = passwordRow;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Uses GONE rather than INVISIBLE, so an unchecked box also removes the row's space from
        // the layout.
        passwordRow.setVisibility(checked ? View.VISIBLE : View.GONE);
    }
}
