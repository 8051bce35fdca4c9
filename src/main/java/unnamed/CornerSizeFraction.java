/*
 * Corner size that keeps one float and, for given bounds, clamps it between zero and half the
 * shorter side, so rounded corners on opposite sides never overlap. Two instances are equal when
 * their floats compare equal with ==.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class CornerSizeFraction implements CornerSize {
    public final float fraction;

    public CornerSizeFraction(float f) {
        this.fraction = f;
    }

    // Clamped to half of the smaller side of the bounds
    @Override // unnamed.CornerSize
    public final float getCornerSize(RectF rectF) {
        // Example: a value of 30 on a 100 by 40 rectangle gives min(50, 20) = 20, and a negative
        // value gives 0.
        return RangeUtil.clamp(this.fraction, 0.0f, Math.min(rectF.width() / 2.0f, rectF.height() / 2.0f));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CornerSizeFraction)) {
            return false;
        }
        return this.fraction == ((CornerSizeFraction) obj).fraction;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.fraction)});
    }
}
