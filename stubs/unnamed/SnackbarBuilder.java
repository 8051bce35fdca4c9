/*
 * Stand-in for Material's Snackbar under the name and fields the app's code uses (view, duration,
 * hasAction); make and show hand on to com.google.android.material.snackbar.Snackbar.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarBuilder {
    public final Snackbar snackbar;
    /** The snackbar's own layout; its first child is the SnackbarContentLayout. */
    public final ViewGroup view;
    public int duration;
    public boolean hasAction;

    public SnackbarBuilder(Snackbar snackbar, int duration) {
        this.snackbar = snackbar;
        this.view = (ViewGroup) snackbar.getView();
        this.duration = duration;
    }

    public static SnackbarBuilder make(View view, CharSequence text, int duration) {
        return new SnackbarBuilder(Snackbar.make(view, text, duration), duration);
    }

    public SnackbarBuilder setAnchorView(View anchor) {
        snackbar.setAnchorView(anchor);
        return this;
    }

    public SnackbarBuilder setAnchor(View anchor) {
        return setAnchorView(anchor);
    }

    public void dismiss(int event) {
        snackbar.dismiss();
    }

    public void show() {
        snackbar.setDuration(duration);
        snackbar.show();
    }
}
