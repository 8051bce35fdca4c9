/* Stand-in for renamed byte-array helpers (Kotlin's copyInto, Tink's copyFrom): copies through System.arraycopy. */
package unnamed;

public final class ByteArrays {
    private ByteArrays() {
    }

    /* Copies src[start, end) into dest at destOffset. */
    public static void copy(int destOffset, int start, int end, byte[] src, byte[] dest) {
        System.arraycopy(src, start, dest, destOffset, end - start);
    }

    public static byte[] copyFrom(byte[] src) {
        return src.clone();
    }
}
