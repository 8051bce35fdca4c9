/* Stand-in for protobuf-lite enum value verifier (renamed). */
package unnamed;

public final class EnumChecks {
    public static final Object verifier = new Object();

    private EnumChecks() {}
}
