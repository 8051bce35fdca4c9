/*
 * The Filled.ExpandMore icon under its shrunk name, kept once its first user has built it.
 */
package unnamed;

public final class upa {
    public static is3 a;

    private upa() {
    }
}
