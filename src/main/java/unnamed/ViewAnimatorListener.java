/*
 * End of a section's height animation: kind 1 (expanded) gives the view back its natural height,
 * kind 2 (collapsed) hides it and then does the same.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final byte kind;
    public final View view;

    public ViewAnimatorListener(View view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 2) {
            view.setVisibility(View.GONE);
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(lp);
    }
}
