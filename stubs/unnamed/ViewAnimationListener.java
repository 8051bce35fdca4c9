/*
 * Ends an action-mode bar fade (kind 2): once the fade-out ends the bar is hidden, and the
 * delegate forgets the finished animator.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

public final class ViewAnimationListener implements ViewPropertyAnimatorListener {
    public final Object owner;
    public final byte kind;

    public ViewAnimationListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        AppCompatDelegateCore delegate = (AppCompatDelegateCore) ((PersistedState) owner).second;
        delegate.actionModeView.setVisibility(View.GONE);
        if (delegate.fadeAnim != null) {
            delegate.fadeAnim.setListener(null);
        }
        delegate.fadeAnim = null;
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
