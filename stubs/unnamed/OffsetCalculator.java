/* Computes an offset from an origin, a packed offset and bounds (a renamed library internal). */
package unnamed;

public abstract class OffsetCalculator {
    public long origin;
    public Object bounds;

    public abstract long compute(long origin, long offset, Object bounds);
}
