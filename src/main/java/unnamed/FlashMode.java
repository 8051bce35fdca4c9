/* A camera 3A FlashMode value (the CaptureRequest constant). */
package unnamed;

/**
 * Compared by its int alone: two FlashMode objects that hold the same constant are equal and hash
 * alike.
 */
public final class FlashMode {
    public final int value;

    public FlashMode(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "FlashMode(value=" + value + ")";
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public boolean equals(Object other) {
        // The instanceof test also rejects null.
        return this == other || other instanceof FlashMode && value == ((FlashMode) other).value;
    }
}
