package unnamed;

public abstract class CornerShapes {
    public static final ea6 DEFAULT_CORNERS;

    static {
        fj5 corner = new fj5(50.0f);
        DEFAULT_CORNERS = new ea6(corner, corner, corner, corner);
    }

    public static final ea6 roundedCorners(float radius) {
        xi2 oneCorner = new xi2(radius);
        return new ea6(oneCorner, oneCorner, oneCorner, oneCorner);
    }
}
