/*
 * Stand-in for Material's button content padding (Material is not served), in dp.
 */
package unnamed;

public final class Dimensions {
    public static final float horizontalPadding = 24f;
    public static final float verticalPadding = 8f;

    private Dimensions() {
    }
}
