/*
 * Each frame of the sticky save bar's entrance: rounds the background towards a pill while the
 * bar is narrow and fades the glow overlay out as the animation ends.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;

public final class PulseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int viewWidth;
    public final float pivotY;
    public final int viewHeight;
    public final float cornerRadius;
    public final GradientDrawable background;
    public final GradientDrawable glow;

    public PulseUpdateListener(int viewWidth, float pivotY, int viewHeight, float cornerRadius, GradientDrawable background, GradientDrawable glow) {
        this.viewWidth = viewWidth;
        this.pivotY = pivotY;
        this.viewHeight = viewHeight;
        this.cornerRadius = cornerRadius;
        this.background = background;
        this.glow = glow;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        float pill = viewHeight > 0 ? viewHeight / 2f : pivotY;
        background.setCornerRadius(pill + (cornerRadius - pill) * fraction);
        if (glow != null) {
            glow.setAlpha((int) (255 * Math.min(1f, 1.5f * (1f - fraction))));
        }
    }
}
