/*
 * Rounded-corner shapes: the fully rounded default and ones with one dp radius on every corner.
 */
package unnamed;

public abstract class CornerShapes {
    public static final ea6 DEFAULT_CORNERS;
    public static final ea6 DEFAULT_SHAPE;

    static {
        PercentCornerSize corner = new PercentCornerSize(50.0f);
        DEFAULT_CORNERS = DEFAULT_SHAPE = new ea6(corner, corner, corner, corner);
    }

    public static final ea6 roundedCorners(float radius) {
        DpCornerSize oneCorner = new DpCornerSize(radius);
        return new ea6(oneCorner, oneCorner, oneCorner, oneCorner);
    }

    public static ea6 rounded(float radius) {
        return roundedCorners(radius);
    }

    public static ea6 a(int radius) {
        return roundedCorners(radius);
    }
}
