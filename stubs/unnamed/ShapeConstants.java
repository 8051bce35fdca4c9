package unnamed;

/* Stand-in for a library's shape kind table (renamed). */
public final class ShapeConstants {
    public static final int[] values = {0, 1, 2, 3};

    private ShapeConstants() {
    }
}
