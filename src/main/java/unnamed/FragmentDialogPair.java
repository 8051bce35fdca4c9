/*
 * A retail screen and the selection dialog it opened.
 */
package unnamed;

import android.app.Dialog;

public final class FragmentDialogPair {
    public final PriceQueryFragment fragment;
    public final Dialog dialog;

    public FragmentDialogPair(PriceQueryFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
