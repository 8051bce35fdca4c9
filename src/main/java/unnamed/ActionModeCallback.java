/*
 * Shows an ActionBarContextView when an animation starts and, at its end, sets the visibility held
 * in mode, unless a cancel came first.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarContextView;

public final class ActionModeCallback implements ActionModeListener {
    public byte mode;
    public final ActionBarContextView contextView;
    public boolean suppressAnimation;

    public ActionModeCallback(ActionBarContextView actionBarContextView) {
        this.contextView = actionBarContextView;
        this.suppressAnimation = false;
    }

    @Override
    public final void onAnimationCancel() {
        this.suppressAnimation = true;
    }

    @Override
    public final void onAnimationStart() {
        this.contextView.setVisibility(android.view.View.VISIBLE);
        this.suppressAnimation = false;
    }

    @Override
    public final void onAnimationEnd() {
        // After a cancel the view is left as it is; the flag is cleared again at the next start.
        if (this.suppressAnimation) {
            return;
        }
        final ActionBarContextView contextView = this.contextView;
        contextView.setVisibility(this.mode);
    }
}
