/* Stand-in for protobuf-lite enum value verifier (renamed). */
package unnamed;

public final class i19 {
    public static final Object D = new Object();

    private i19() {}
}
