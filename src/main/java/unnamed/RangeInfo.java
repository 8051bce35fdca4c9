/*
 * Immutable holder of a start and end long with an active flag. The constructor does not check
 * that start and end are in order. Also a progress bar's range info: its current value and range.
 */
package unnamed;

public final class RangeInfo {

    public final long start;

    public final long end;

    public final boolean active;

    public final float current;

    public final FloatRange range;

    public RangeInfo(long start, long end, boolean active) {
        this.start = start;
        this.end = end;
        this.active = active;
        this.current = 0f;
        this.range = null;
    }

    public RangeInfo(float current, FloatRange range) {
        this.start = 0L;
        this.end = 0L;
        this.active = false;
        this.current = current;
        this.range = range;
    }
}
