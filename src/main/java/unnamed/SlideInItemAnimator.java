/* Slides and fades in each row the first time it is bound past the last animated position. */
package unnamed;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

public final class SlideInItemAnimator {
    public int lastAnimatedPosition = -1;

    public void animateItem(View view, int position) {
        view.animate().cancel();
        if (position <= lastAnimatedPosition) {
            view.setTranslationY(0f);
            view.setAlpha(1f);
            return;
        }
        lastAnimatedPosition = position;
        view.setTranslationY(view.getResources().getDisplayMetrics().density * 24f);
        view.setAlpha(0f);
        view.animate().translationY(0f).alpha(1f).setDuration(300L)
                .setStartDelay(Math.min(position, 10) * 30L)
                .setInterpolator(new DecelerateInterpolator()).start();
    }
}
