/*
 * Array copy helper: copies source[from, to) into dest starting at destOffset.
 */
package unnamed;

public final class ArraySupport {
    private ArraySupport() {
    }

    public static void copyInto(int destOffset, int from, int to, long[] source, long[] dest) {
        System.arraycopy(source, from, dest, destOffset, to - from);
    }
}
