/*
 * Immutable holder of a start and end long with an active flag. The constructor does not check
 * that start and end are in order.
 */
package unnamed;

public final class RangeInfo {

    public final long start;

    public final long end;

    public final boolean active;

    public RangeInfo(long start, long end, boolean active) {
        this.start = start;
        this.end = end;
        this.active = active;
    }
}
