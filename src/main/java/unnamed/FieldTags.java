/* Enum verifiers named in an inventory record's description: each accepts non-negative numbers. */
package unnamed;

public final class FieldTags {
    /* Accepts the enum numbers of one field. */
    public static final class Verifier {
        public boolean isInRange(int number) {
            return number >= 0;
        }
    }

    public static final Verifier FIELD_N = new Verifier();
    public static final Verifier FIELD_O = new Verifier();
    public static final Verifier FIELD_P = new Verifier();
    public static final Verifier FIELD_Q = new Verifier();
}
