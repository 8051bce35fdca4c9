/*
 * Time-based interpolation that waits for a delay and then eases from a start value to an end
 * value over a fixed duration. interpolate clamps the time after the delay into the range zero to
 * duration, then blends the two values by the eased fraction. valueAt estimates a rate from two
 * interpolate samples taken 1000000 apart.
 */
package unnamed;

public final class StaggeredEasing implements ObjectSource {
    public final int mode;
    public final Easing easing;
    public final long durationMicros;
    public final long delayMicros;

    public StaggeredEasing(int type, int mode, Easing easing) {
        this.mode = type;
        this.easing = easing;
        this.durationMicros = (long) type * 1000000;
        this.delayMicros = (long) mode * 1000000;
    }

    @Override
    public float valueAt(long j, float f, float f2, float f3) {
        long jCoerceAtLeast = j - this.delayMicros;
        if (jCoerceAtLeast < 0) {
            jCoerceAtLeast = 0;
        }
        long jCoerceAtMost = jCoerceAtLeast <= this.durationMicros ? jCoerceAtLeast : this.durationMicros;
        // When the clamped time is zero, f3 is returned unchanged instead of a difference.
        if (jCoerceAtMost == 0) {
            return f3;
        }
        float fInterpolate = interpolate(jCoerceAtMost - 1000000, f, f2, f3);
        // The difference between the two samples is scaled by 1000.
        return (interpolate(jCoerceAtMost, f, f2, f3) - fInterpolate) * 1000.0f;
    }

    @Override
    public long totalDuration(float f, float f2, float f3) {
        // The three arguments are ignored; the total is always the delay plus the duration.
        return this.delayMicros + this.durationMicros;
    }

    @Override
    public float interpolate(long j, float f, float f2, float f3) {
        long jCoerceAtLeast = j - this.delayMicros;
        if (jCoerceAtLeast < 0) {
            jCoerceAtLeast = 0;
        }
        long jCoerceAtMost = jCoerceAtLeast > this.durationMicros ? this.durationMicros : jCoerceAtLeast;
        // mode holds the first constructor argument, so it is 0 exactly when durationMicros is 0.
        // In that case the fraction is fixed at 1 and the division never meets a zero duration.
        // Example: an argument of 300 gives a duration of 300000000, and a time 150000000 past the
        // delay gives a fraction of 0.5.
        float fFraction = this.mode == 0 ? 1.0f : (float) jCoerceAtMost / this.durationMicros;
        float fTransform = this.easing.transform(fFraction);
        // With e as the eased fraction, the result is e*f2 + (1-e)*f: f when e is 0 and f2 when e
        // is 1.
        return (fTransform * f2) + ((1.0f - fTransform) * f);
    }
}
