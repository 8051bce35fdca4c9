/* A camera 3A ControlMode value (the CaptureRequest constant). */
package unnamed;

/**
 * Wraps one int so that 3A modes compare and hash by their value rather than by identity.
 */
public final class ControlMode {
    public final int value;

    public ControlMode(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "ControlMode(value=" + value + ")";
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public boolean equals(Object other) {
        // Two ControlMode(1) objects are equal and give the same Integer.hashCode, while a
        // ControlMode(1) and a ControlMode(2) are not equal.
        return this == other || other instanceof ControlMode && value == ((ControlMode) other).value;
    }
}
