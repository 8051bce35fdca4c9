/*
 * Path fill rules (the renamed PathFillType): DEFAULT is non-zero (0).
 */
package unnamed;

public final class FillRule {
    public static final int DEFAULT = 0;

    private FillRule() {
    }
}
