/* A camera 3A AeMode value (the CaptureRequest constant). */
package unnamed;

/**
 * Value type: two AeMode objects are equal exactly when their ints match, and hashCode uses the
 * same int, so equal values hash alike.
 */
public final class AeMode {
    public final int value;

    public AeMode(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "AeMode(value=" + value + ")";
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false without a separate check.
        return this == other || other instanceof AeMode && value == ((AeMode) other).value;
    }
}
