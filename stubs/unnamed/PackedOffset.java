/* Stand-in for Compose's boxed Offset (renamed): x and y packed into one long. */
package unnamed;

public final class PackedOffset {
    public final long packedValue;
    public final long value;

    public PackedOffset(long packedValue) {
        this.packedValue = packedValue;
        this.value = packedValue;
    }
}
