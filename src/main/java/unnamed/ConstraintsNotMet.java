/*
 * Value type holding one int reason; equality and hash compare only that int, so two instances
 * with reason 3 are equal.
 */
package unnamed;

public final class ConstraintsNotMet extends gz1 {
    public final int reason;

    public ConstraintsNotMet(int reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any other type, including null, is unequal.
        if (!(other instanceof ConstraintsNotMet)) {
            return false;
        }
        return this.reason == ((ConstraintsNotMet) other).reason;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.reason);
    }

    @Override
    public final String toString() {
        return pw3.n(this.reason, "ConstraintsNotMet(reason=", ")");
    }
}
