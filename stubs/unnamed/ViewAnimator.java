/*
 * Stand-in for AndroidX's ViewPropertyAnimatorCompat (renamed), handing on to it.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public final class ViewAnimator {
    public final View view;
    public final ViewPropertyAnimatorCompat animator;

    public ViewAnimator(View view) {
        this.view = view;
        this.animator = ViewCompat.animate(view);
    }

    public ViewAnimator alpha(float value) {
        animator.alpha(value);
        return this;
    }

    public void cancel() {
        animator.cancel();
    }

    public ViewAnimator setListener(ViewAnimationListener listener) {
        animator.setListener(listener);
        return this;
    }
}
