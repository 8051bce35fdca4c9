/*
 * Animator update listener of SpringStepBar: both phases (kind 0 rise, kind 1 settle) copy the
 * animated value into the bar's progress and redraw it.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.example.hxhapp.ui.SpringStepBar;

public final class StepUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SpringStepBar bar;
    public final byte kind;

    public StepUpdateListener(SpringStepBar bar, byte kind) {
        this.bar = bar;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        bar.animatedProgress = (Float) animation.getAnimatedValue();
        bar.invalidate();
    }
}
