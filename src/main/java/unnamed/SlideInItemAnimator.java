/*
 * Slides and fades in each row the first time it is bound past the last animated position. It runs
 * an animator of its own: the list's item animations run on view.animate(), and cancelling or
 * replacing them from onBindViewHolder ends them in the middle of the list's layout.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public final class SlideInItemAnimator {
    public int lastAnimatedPosition = -1;

    public void animateItem(View view, int position) {
        boolean slide = position > lastAnimatedPosition;
        if (slide) {
            lastAnimatedPosition = position;
        }
        view.setTranslationY(slide ? view.getResources().getDisplayMetrics().density * 24f : 0f);
        view.setAlpha(slide ? 0f : 1f);
        // Auto-cancel ends a slide-in still running on a row that is bound again.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f), PropertyValuesHolder.ofFloat(View.ALPHA, 1f));
        animator.setAutoCancel(true);
        animator.setDuration(slide ? 300L : 0L);
        animator.setStartDelay(slide ? Math.min(position, 10) * 30L : 0L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }
}
