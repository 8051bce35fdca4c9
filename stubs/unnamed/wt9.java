/*
 * The rectangle shape under its shrunk name (its type belongs to the shape helpers' owner).
 */
package unnamed;

public final class wt9 {
    public static final tm3 a = null;

    private wt9() {
    }
}
