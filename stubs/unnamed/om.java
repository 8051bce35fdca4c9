/*
 * A cached built icon (the renamed Icons holder field b).
 */
package unnamed;

public final class om {
    public static is3 b;
}
