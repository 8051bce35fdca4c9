/* Settles the action panel when its height animation ends: wrap content, or hidden when collapsed. */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Works as a pair with ExpandUpdateListener on the same animator and the same LayoutParams. That
 * listener sets each intermediate pixel height, and this one sets the final layout once the run
 * ends.
 */
public final class ExpandAnimatorListener extends AnimatorListenerAdapter {
    public final CheckBatchesFragment fragment;
    public final ViewGroup.LayoutParams params;
    public final boolean expanded;
    /**
     * Set by onAnimationCancel. Animator still calls onAnimationEnd after a cancel, so this flag
     * keeps a cancelled run from settling the panel.
     */
    public boolean cancelled;

    public ExpandAnimatorListener(CheckBatchesFragment fragment, ViewGroup.LayoutParams params, boolean expanded) {
        this.fragment = fragment;
        this.params = params;
        this.expanded = expanded;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The fragment's reference is cleared only while it still points at this run, so a newer
        // animator started in the meantime is kept.
        if (fragment.expandAnimator == animation) fragment.expandAnimator = null;
        // A cancelled run, or a fragment whose panel view is already null, leaves the layout as it
        // is.
        if (cancelled || fragment.vbActionsBody == null) return;
        // WRAP_CONTENT replaces the last animated pixel height, so the panel can follow later
        // changes in its content size.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        fragment.vbActionsBody.setLayoutParams(params);
        fragment.vbActionsBody.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }
}
