/* Material 3's button content padding (ButtonDefaults.ContentPadding), in dp. */
package unnamed;

public final class Dimensions {
    public static final float horizontalPadding = 24f;
    public static final float verticalPadding = 8f;

    private Dimensions() {
    }
}
