/*
 * Holds a min/max long pair with a validity flag. merge builds a new Summary that keeps the larger
 * maximum, ORs the flags and combines the minima through LongMath.combine.
 */
package unnamed;

public final class Summary {

    public final long minValue;

    public final long maxValue;

    public final boolean valid;

    public Summary(long minValue, long maxValue, boolean valid) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.valid = valid;
    }

    public final Summary merge(Summary other) {
        return new Summary(LongMath.combine(minValue, other.minValue),
                Math.max(maxValue, other.maxValue),
                valid || other.valid);
    }
}
