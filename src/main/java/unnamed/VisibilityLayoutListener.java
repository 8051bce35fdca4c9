/*
 * Layout listener that notifies its owner about the stored view after every layout change while
 * that view is visible.
 */
package unnamed;

import android.view.View;

public final class VisibilityLayoutListener implements View.OnLayoutChangeListener {
    public final View view;
    public final ViewVisibilityHandler owner;

    public VisibilityLayoutListener(ViewVisibilityHandler viewVisibilityHandler, View view) {
        this.owner = viewVisibilityHandler;
        this.view = view;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Visibility 0 is View.VISIBLE. The stored view is checked rather than the view passed in,
        // and each layout pass repeats the call.
        if (this.view.getVisibility() == 0) {
            this.owner.onViewVisible(this.view);
        }
    }
}
