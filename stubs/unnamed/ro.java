/*
 * A cached built icon (the renamed Icons holder field b).
 */
package unnamed;

public final class ro {
    public static is3 b;
}
