/* One entry of a source path or segment: start, payload, end. */
package unnamed;

public final class SourceEntry {
    public final int start;
    public final Object payload;
    public final Integer end;

    public SourceEntry(int start, Object payload, Integer end) {
        this.start = start;
        this.payload = payload;
        this.end = end;
    }
}
