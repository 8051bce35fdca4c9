/* Stand-in for Kotlin's ClosedFloatingPointRange (renamed): from 0 up to the end value. */
package unnamed;

public final class FloatRange {
    public final float start;
    public final float endInclusive;

    public FloatRange(float endInclusive) {
        this.start = 0f;
        this.endInclusive = endInclusive;
    }
}
