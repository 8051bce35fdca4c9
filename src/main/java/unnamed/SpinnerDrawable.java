/*
 * Draws an animated circular progress spinner: an arc with an optional arrowhead over a background
 * circle, with all ring state kept in one RingState. A looping ValueAnimator from 0 to 1 carries
 * RingUpdateListener and RingAnimatorListener. From an interpolated time, applyTransformation
 * computes the arc's trim ends, its rotation and the drawable's own rotation, and draw turns these
 * values into angles. start either runs one shrink pass from the current arc or resets the ring
 * and runs the normal cycle.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

public final class SpinnerDrawable extends Drawable implements Animatable {

    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    public static final CurveInterpolator TRIM_INTERPOLATOR = new CurveInterpolator((byte) 1);

    public static final int[] COLORS = new int[] { Color.BLACK };

    public final ValueAnimator animator;

    public final RingState ring;

    /**
     * Rotation of the whole drawable in degrees, applied around the bounds center in draw.
     */
    public float rotation;

    public final Resources resources;

    public float baseRotation;

    /**
     * When set, applyTransformation runs the shrink pass instead of the normal cycle; start sets
     * it only when an arc is still visible.
     */
    public boolean restarting;

    public SpinnerDrawable(Context context) {
        this.resources = context.getResources();
        ring = new RingState();
        ring.colors = COLORS;
        ring.setColorIndex(0);
        // This first stroke width of 2.5 is not multiplied by density; setStrokeSizes later
        // replaces it with a scaled value.
        ring.strokeWidth = 2.5F;
        ring.paint.setStrokeWidth(2.5F);
        invalidateSelf();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        valueAnimator.addUpdateListener(new RingUpdateListener(this, ring));
        // Repeat count -1 and repeat mode 1 are ValueAnimator.INFINITE and RESTART, so the run
        // loops from 0 forever.
        valueAnimator.setRepeatCount(-1);
        valueAnimator.setRepeatMode(1);
        valueAnimator.setInterpolator(LINEAR_INTERPOLATOR);
        valueAnimator.addListener(new RingAnimatorListener(this, ring));
        animator = valueAnimator;
    }

    // Blends the current color toward the next one during the last quarter of a cycle.
    public static void updateRingColor(float interpolatedTime, RingState ring) {
        // At time 0.875 the fraction is 0.5, so blending black toward white gives each color
        // channel (int)(255 * 0.5) = 127 while alpha stays 255. The next index wraps with modulo,
        // so the single-entry COLORS array never changes color.
        if (interpolatedTime > 0.75F) {
            float fraction = (interpolatedTime - 0.75F) / 0.25F;
            int[] colors = ring.colors;
            int colorIndex = ring.colorIndex;
            int startColor = colors[colorIndex];
            int endColor = colors[(colorIndex + 1) % colors.length];
            int startA = startColor >> 24 & 0xff;
            int startR = startColor >> 16 & 0xff;
            int startG = startColor >> 8 & 0xff;
            int startB = startColor & 0xff;
            ring.currentColor = startA + (int) (((endColor >> 24 & 0xff) - startA) * fraction) << 24
                    | startR + (int) (((endColor >> 16 & 0xff) - startR) * fraction) << 16
                    | startG + (int) (((endColor >> 8 & 0xff) - startG) * fraction) << 8
                    | startB + (int) (fraction * ((endColor & 0xff) - startB));
            return;
        }
        ring.currentColor = ring.colors[ring.colorIndex];
    }

    public final void applyTransformation(float interpolatedTime, RingState ring, boolean lastFrame) {
        if (this.restarting) {
            updateRingColor(interpolatedTime, ring);
            // Shrink pass: the arc's start slides toward 0.01 turn short of the fixed end. With
            // start 0.2 and end 0.7 it reaches 0.445 at time 0.5 and 0.69 at time 1. The rotation
            // is blended toward floor(rotationStart / 0.8) + 1.
            float targetRotation = (float) (Math.floor(ring.rotationStart / 0.8F) + 1.0);
            float startTrimStart = ring.startTrimStart;
            float endTrimStart = ring.endTrimStart;
            ring.startTrim = (endTrimStart - 0.01F - startTrimStart) * interpolatedTime + startTrimStart;
            ring.endTrim = endTrimStart;
            float rotationStart = ring.rotationStart;
            ring.rotation = MathHelper.blend(targetRotation, rotationStart, interpolatedTime, rotationStart);
            return;
        }
        // A time of exactly 1.0 is ignored unless lastFrame is set, so the ring keeps its previous
        // values.
        if (interpolatedTime == 1.0F && !lastFrame) {
            return;
        }
        float rotationStart = ring.rotationStart;
        float startTrim = ring.startTrimStart;
        float endTrim;
        // First half: the end leads the fixed start by 0.01 plus 0.79 times the curve value.
        // Second half: the end stays 0.79 ahead of the start value, and the start moves up behind
        // it. With a curve value of 1, the arc spans 0.80 turn in the first half and 0.01 turn in
        // the second.
        if (interpolatedTime < 0.5F) {
            endTrim = TRIM_INTERPOLATOR.getInterpolation(interpolatedTime / 0.5F) * 0.79F + 0.01F + startTrim;
        } else {
            endTrim = startTrim + 0.79F;
            startTrim = endTrim - ((1.0F - TRIM_INTERPOLATOR.getInterpolation((interpolatedTime - 0.5F) / 0.5F)) * 0.79F + 0.01F);
        }
        // The arc moves about 0.21 turn per cycle past rotationStart, and the drawable turns 216
        // degrees per unit time; at time 0.25 with baseRotation 0 that is 54 degrees.
        float ringRotation = 0.20999998F * interpolatedTime + rotationStart;
        float groupRotation = (interpolatedTime + baseRotation) * 216.0F;
        ring.startTrim = startTrim;
        ring.endTrim = endTrim;
        ring.rotation = ringRotation;
        this.rotation = groupRotation;
    }

    public final void setStrokeSizes(float centerRadius, float strokeWidth, float arrowWidth, float arrowHeight) {
        // Sizes are dp multiplied by density, and arrow sizes are truncated to whole pixels; at
        // density 3.0, setSizeMode(0) gives radius 33, stroke 9 and a 36 by 18 px arrow.
        float density = resources.getDisplayMetrics().density;
        float scaledStroke = strokeWidth * density;
        final RingState ring = this.ring;
        ring.strokeWidth = scaledStroke;
        ring.paint.setStrokeWidth(scaledStroke);
        ring.circleRadius = centerRadius * density;
        ring.setColorIndex(0);
        ring.arrowWidth = (int) (arrowWidth * density);
        ring.arrowHeight = (int) (arrowHeight * density);
    }

    @Override
    public final void draw(Canvas canvas) {
        final Rect drawBounds = this.getBounds();
        canvas.save();
        canvas.rotate(this.rotation, drawBounds.exactCenterX(), drawBounds.exactCenterY());
        final RingState ring = this.ring;
        final Paint paint = ring.paint;
        final RectF bounds = ring.bounds;
        float radius = ring.circleRadius;
        final float strokeWidth = ring.strokeWidth;
        radius += strokeWidth / 2f;
        // A radius of zero or less means fit to the bounds: half the smaller side minus the larger
        // of half the scaled arrow width and half the stroke. With 100 by 80 bounds, a 36 px arrow
        // and a 9 px stroke, that is 40 - 18 = 22.
        if (ring.circleRadius <= 0f) {
            radius = Math.min(drawBounds.width(), drawBounds.height()) / 2f - Math.max(ring.arrowWidth * ring.arrowScale / 2f, strokeWidth / 2f);
        }
        bounds.set(drawBounds.centerX() - radius, drawBounds.centerY() - radius, drawBounds.centerX() + radius, drawBounds.centerY() + radius);
        // Trim and rotation are fractions of a turn, so start trim 0.1 plus rotation 0.05 starts
        // the arc at 54 degrees.
        final float startAngle = (ring.startTrim + ring.rotation) * 360f;
        final float sweepAngle = (ring.endTrim + ring.rotation) * 360f - startAngle;
        paint.setColor(ring.currentColor);
        paint.setAlpha(ring.alpha);
        final float halfStroke = ring.strokeWidth / 2f;
        // The background circle is drawn half a stroke inside the arc's rectangle, which is then
        // grown back before the arc is drawn.
        bounds.inset(halfStroke, halfStroke);
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), bounds.width() / 2f, ring.circlePaint);
        bounds.inset(-halfStroke, -halfStroke);
        canvas.drawArc(bounds, startAngle, sweepAngle, false, paint);
        final Paint paint2 = ring.arrowPaint;
        if (!ring.showArrow) {
            canvas.restore();
            return;
        }
        final Path circlePath = ring.arrowPath;
        if (circlePath == null) {
            final Path arrowPath = new Path();
            ring.arrowPath = arrowPath;
            arrowPath.setFillType(Path.FillType.EVEN_ODD);
        } else {
            circlePath.reset();
        }
        final float radius2 = Math.min(bounds.width(), bounds.height()) / 2f;
        final float arrowHalfWidth = ring.arrowWidth * ring.arrowScale / 2f;
        // The triangle is built at the origin, and the offset centers it on the circle's right
        // edge just below the center line. The canvas is then rotated to the arc's end angle, so
        // the arrow sits at the arc's head.
        ring.arrowPath.moveTo(0f, 0f);
        ring.arrowPath.lineTo(ring.arrowWidth * ring.arrowScale, 0f);
        ring.arrowPath.lineTo(ring.arrowWidth * ring.arrowScale / 2f, ring.arrowHeight * ring.arrowScale);
        final Path arrowPath2 = ring.arrowPath;
        arrowPath2.offset(radius2 + bounds.centerX() - arrowHalfWidth, bounds.centerY() + ring.strokeWidth / 2f);
        ring.arrowPath.close();
        paint2.setColor(ring.currentColor);
        paint2.setAlpha(ring.alpha);
        canvas.save();
        canvas.rotate(startAngle + sweepAngle, bounds.centerX(), bounds.centerY());
        canvas.drawPath(ring.arrowPath, paint2);
        canvas.restore();
        canvas.restore();
    }

    @Override
    public final int getAlpha() {
        return this.ring.alpha;
    }

    @Override
    public final int getOpacity() {
        return -3;
    }

    @Override
    public final boolean isRunning() {
        return this.animator.isRunning();
    }

    @Override
    public final void setAlpha(final int alpha) {
        this.ring.alpha = alpha;
        this.invalidateSelf();
    }

    @Override
    public final void setColorFilter(final ColorFilter colorFilter) {
        this.ring.paint.setColorFilter(colorFilter);
        this.invalidateSelf();
    }

    public final void setSizeMode(final int size) {
        if (size == 0) {
            this.setStrokeSizes(11.0f, 3.0f, 12.0f, 6.0f);
        } else {
            this.setStrokeSizes(7.5f, 2.5f, 10.0f, 5.0f);
        }
        this.invalidateSelf();
    }

    @Override
    public final void start() {
        this.animator.cancel();
        final RingState ring = this.ring;
        ring.startTrimStart = ring.startTrim;
        ring.endTrimStart = ring.endTrim;
        ring.rotationStart = ring.rotation;
        // A visible arc first gets the 666 ms shrink pass, half the 1332 ms normal cycle; an empty
        // arc is reset to zero and starts the normal cycle at once.
        if (ring.endTrim != ring.startTrim) {
            this.restarting = true;
            this.animator.setDuration(666L);
            this.animator.start();
        } else {
            ring.setColorIndex(0);
            ring.startTrimStart = 0.0f;
            ring.endTrimStart = 0.0f;
            ring.rotationStart = 0.0f;
            ring.startTrim = 0.0f;
            ring.endTrim = 0.0f;
            ring.rotation = 0.0f;
            this.animator.setDuration(1332L);
            this.animator.start();
        }
    }

    @Override
    public final void stop() {
        // Returns the drawable to its initial state: no drawable rotation, no arrow, the first
        // color and a zero-length arc at zero rotation, followed by a redraw request.
        this.animator.cancel();
        this.rotation = 0.0f;
        final RingState ring = this.ring;
        if (ring.showArrow) {
            ring.showArrow = false;
        }
        ring.setColorIndex(0);
        ring.startTrimStart = 0.0f;
        ring.endTrimStart = 0.0f;
        ring.rotationStart = 0.0f;
        ring.startTrim = 0.0f;
        ring.endTrim = 0.0f;
        ring.rotation = 0.0f;
        this.invalidateSelf();
    }
}
