/* Two ints packed in one long (high: first, low: second), as Compose's IntOffset/IntSize. */
package unnamed;

public final class PackedIntPair {
    public final long packedValue;

    public PackedIntPair(long packedValue) {
        this.packedValue = packedValue;
    }
}
