/* A camera 3A AwbMode value (the CaptureRequest constant). */
package unnamed;

/**
 * A value type: equality and hash use only the int, so two instances with the same value are
 * interchangeable, including as map keys.
 */
public final class AwbMode {
    public final int value;

    public AwbMode(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "AwbMode(value=" + value + ")";
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public boolean equals(Object other) {
        // The identity check short-cuts, and instanceof also rejects null.
        return this == other || other instanceof AwbMode && value == ((AwbMode) other).value;
    }
}
