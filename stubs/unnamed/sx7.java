/*
 * Path fill types under their shrunk name: a non-zero.
 */
package unnamed;

public final class sx7 {
    public static final int a = 0;
}
