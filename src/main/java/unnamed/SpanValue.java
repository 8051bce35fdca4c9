/* The span of one lazy grid item, as a packed value (the column count it covers). */
package unnamed;

public final class SpanValue {
    public final long packed;

    public SpanValue(long packed) {
        this.packed = packed;
    }
}
