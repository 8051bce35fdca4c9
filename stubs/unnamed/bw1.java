/*
 * The empty remembered-slot token under its shrunk name (null: see ComposeConstants).
 */
package unnamed;

public final class bw1 {
    public static final iwa a = null;
}
