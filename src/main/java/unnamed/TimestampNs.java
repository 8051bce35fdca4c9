/*
 * Immutable wrapper around one long value. Two instances are equal exactly when their values
 * match, and Long.hashCode keeps equal instances hashing alike.
 */
package unnamed;

public final class TimestampNs {
    public final long value;

    public TimestampNs(long value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof TimestampNs) {
            long otherValue = ((TimestampNs) o).value;
            if (this.value == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public final String toString() {
        return StringHelper.wrap(value, "TimestampNs(value=", ")");
    }
}
