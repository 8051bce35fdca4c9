/*
 * A segmented progress bar: stepCount equal segments separated by 3 dp gaps, filled up to
 * animatedProgress measured in steps. setCompletedSteps and setFailed both go through
 * setStepState. That method clamps the target, then either jumps straight to it or runs a
 * two-phase animator that overshoots and settles back. onDraw reads animatedProgress,
 * completedSteps and failed to paint the track, the fill and the failure tint. The animator is
 * cancelled on every new state and on detach.
 */
package com.example.hxhapp.ui;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.example.hxhapp.R;

import unnamed.StepUpdateListener;

/**
 * 弹簧步进进度条：分段填充，已完成段回弹动画。
 */
public class SpringStepBar extends View {

    public int stepCount = 3;
    /**
     * The clamped target; animatedProgress, in step units, is the value onDraw fills up to.
     */
    public int completedSteps = 0;
    public boolean failed = false;
    public float animatedProgress = 0f;
    public AnimatorSet stepAnimator;

    public final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint failedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SpringStepBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyColors();
    }

    public SpringStepBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyColors();
    }

    public SpringStepBar(Context context) {
        super(context);
        applyColors();
    }

    public final void applyColors() {
        dividerPaint.setColor(getContext().getColor(R.color.divider));
        activePaint.setColor(getContext().getColor(R.color.app_theme_color));
        failedPaint.setColor(getContext().getColor(R.color.status_expired));
    }

    public void setStepCount(int count) {
        // Counts below 1 are ignored, keeping the divisor in onDraw positive.
        if (count < 1) return;
        stepCount = count;
        invalidate();
    }

    public void setCompletedSteps(int steps) {
        setStepState(steps, failed);
    }

    public void setFailed(boolean failed) {
        setStepState(completedSteps, failed);
    }

    public final void setStepState(int steps, boolean failed) {
        // Clamped to 0..stepCount; with three steps, -1 becomes 0 and 5 becomes 3.
        int newCompletedSteps = Math.max(0, Math.min(steps, stepCount));
        boolean stateChanged = newCompletedSteps != completedSteps || failed != this.failed;
        completedSteps = newCompletedSteps;
        this.failed = failed;
        // Both fields are stored before this check, so an unchanged call returns without
        // restarting any animation.
        if (!stateChanged) {
            return;
        }

        if (stepAnimator != null) {
            stepAnimator.cancel();
            stepAnimator = null;
        }

        // Jumps without animation when system animations are off, on failure, or when progress
        // stays the same or goes down.
        if (isSystemAnimationDisabled() || failed || newCompletedSteps <= animatedProgress) {
            animatedProgress = newCompletedSteps;
            invalidate();
            return;
        }

        // The overshoot is 12% of the distance plus 0.12 step, capped at stepCount. Going from 1
        // to 2 peaks at 2.24, while going from 0 to 3 of 3 caps at 3, so the second phase has
        // nothing to settle.
        float overshootProgress = Math.min(newCompletedSteps + (newCompletedSteps - animatedProgress) * 0.12f + 0.12f, stepCount);
        ValueAnimator firstPhase = ValueAnimator.ofFloat(animatedProgress, overshootProgress);
        firstPhase.setDuration(150);
        firstPhase.setInterpolator(new DecelerateInterpolator(1.4f));
        firstPhase.addUpdateListener(new StepUpdateListener(this, (byte) 0));

        ValueAnimator secondPhase = ValueAnimator.ofFloat(overshootProgress, newCompletedSteps);
        secondPhase.setDuration(260);
        secondPhase.setInterpolator(new AccelerateDecelerateInterpolator());
        secondPhase.addUpdateListener(new StepUpdateListener(this, (byte) 1));

        stepAnimator = new AnimatorSet();
        // A 150 ms decelerating rise to the peak, then 260 ms easing back to the target.
        stepAnimator.playSequentially(firstPhase, secondPhase);
        stepAnimator.start();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int totalSteps = Math.max(stepCount, 1);
        float gap = getResources().getDisplayMetrics().density * 3f;
        // For example, width 300 px at density 2 with 3 steps gives a 6 px gap and segments of
        // (300 - 12) / 3 = 96 px.
        float stepWidth = (getWidth() - gap * (totalSteps - 1)) / totalSteps;
        if (stepWidth <= 0) return;

        // Half the height as the corner radius gives fully rounded ends.
        float radius = getHeight() / 2f;
        for (int step = 0; step < totalSteps; step++) {
            float start = step * (stepWidth + gap);
            float end = start + stepWidth;

            canvas.drawRoundRect(start, 0, end, getHeight(), radius, radius, dividerPaint);

            // The fill of each step runs from 0 to 1; at animatedProgress 1.5, step 0 is full,
            // step 1 is half and step 2 is empty.
            float filledFraction = Math.max(0f, Math.min(1f, animatedProgress - step));

            Paint fillPaint = failed ? failedPaint : activePaint;
            if (filledFraction > 0) {
                // In the failed state only the last completed step takes the failure color, and
                // earlier steps keep the active color.
                if (failed && step == completedSteps - 1) {
                    fillPaint = failedPaint;
                } else {
                    fillPaint = activePaint;
                }
                canvas.drawRoundRect(start, 0, start + stepWidth * filledFraction,
                        getHeight(), radius, radius, fillPaint);
            } else if (failed && step >= completedSteps) {
                fillPaint = failedPaint;
                // Steps not reached after a failure get a faint failure tint over the track; alpha
                // is restored to 255 so later draws with failedPaint stay opaque.
                fillPaint.setAlpha(64);
                canvas.drawRoundRect(start, 0, end, getHeight(), radius, radius, failedPaint);
                fillPaint.setAlpha(255);
            }
        }
    }

    private boolean isSystemAnimationDisabled() {
        try {
            // An animator duration scale of 0 counts as disabled; if the read fails, false is
            // returned and animation still runs.
            return Settings.Global.getFloat(getContext().getContentResolver(),
                    Settings.Global.ANIMATOR_DURATION_SCALE, 1f) == 0f;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Cancelling on detach stops update callbacks from reaching a view that is no longer on
        // screen.
        if (stepAnimator != null) {
            stepAnimator.cancel();
            stepAnimator = null;
        }
        super.onDetachedFromWindow();
    }
}
