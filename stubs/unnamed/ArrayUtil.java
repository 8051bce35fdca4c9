/* Stand-in for Kotlin's Array.copyInto with default bounds (renamed): copies src[start..] into dest at offset. */
package unnamed;

public final class ArrayUtil {
    private ArrayUtil() {}

    public static void copy(int destOffset, int start, Object[] src, int defaultsMask, Object[] dest) {
        System.arraycopy(src, start, dest, destOffset, src.length - start);
    }
}
