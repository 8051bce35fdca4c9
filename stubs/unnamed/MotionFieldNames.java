/* Stand-in for protobuf-lite enum value verifiers (renamed). */
package unnamed;

public final class MotionFieldNames {
    public static final Object FIELD_VERIFIER = new Object();
    public static final Object VALUE_VERIFIER = new Object();

    private MotionFieldNames() {}
}
