package unnamed;

import android.view.View;

/*
 * Stand-in for the implementation behind AndroidX's WindowInsetsCompat (renamed): insets by type
 * mask; this base answers none, and its setters and view hooks do nothing.
 */
public abstract class InsetsValues {
    public InsetsRect getInsets(int typeMask) {
        return InsetsRect.EMPTY;
    }

    public InsetsRect getInsetsIgnoringVisibility(int typeMask) {
        return InsetsRect.EMPTY;
    }

    public boolean isVisible(int typeMask) {
        return true;
    }

    public void setInsets(InsetsRect[] insets) {
    }

    public void setRootInsets(InsetsCompat rootInsets) {
    }

    public void setStableInsets(InsetsRect stableInsets) {
    }

    public void setCutout(Object cutout) {
    }

    public void bindView(View view) {
    }

    public void onRootViewAttached(View view) {
    }
}
