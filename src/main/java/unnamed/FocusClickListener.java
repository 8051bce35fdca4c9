/*
 * A tap on a form field scrolls its card into view.
 */
package unnamed;

import android.view.View;

import com.example.hxhapp.MainActivity;

public final class FocusClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int fieldId;
    public final byte kind;

    public FocusClickListener(MainActivity activity, int fieldId, byte kind) {
        this.activity = activity;
        this.fieldId = fieldId;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.scrollToField(fieldId);
    }
}
