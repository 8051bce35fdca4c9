/*
 * Keeps the styled dialog buttons' own text case once the dialog is shown.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Button;

public final class DialogButtonStyler implements DialogInterface.OnShowListener {
    public final TeamFragment fragment;
    public final Button positive;
    public final Button negative;

    public DialogButtonStyler(TeamFragment fragment, Button positive, Button negative) {
        this.fragment = fragment;
        this.positive = positive;
        this.negative = negative;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // setAllCaps(false) overrides an uppercase button style so labels show exactly as written;
        // a null button is skipped.
        if (positive != null) positive.setAllCaps(false);
        if (negative != null) negative.setAllCaps(false);
    }
}
