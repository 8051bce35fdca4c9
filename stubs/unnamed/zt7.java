/* Stand-in for protobuf-lite's UnsafeUtil flags (renamed): unsafe array and byte-buffer access, never used here. */
package unnamed;

public final class zt7 {
    public static final boolean d = false;
    public static final boolean e = false;

    private zt7() {}
}
