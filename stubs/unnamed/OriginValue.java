/* A boxed transform origin (renamed TransformOrigin): x and y fractions packed into one long. */
package unnamed;

public final class OriginValue {
    public final long value;

    public OriginValue(long value) {
        this.value = value;
    }
}
