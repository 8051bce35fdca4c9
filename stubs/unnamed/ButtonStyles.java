/* Stand-in for Material's ButtonDefaults (Material is not served): the content padding and the button colours (container colour). */
package unnamed;

public final class ButtonStyles {
    public static final PaddingSpec CONTENT_PADDING = new PaddingSpec(24.0F, 8.0F);

    private ButtonStyles() {}

    public static ButtonBorder colors(long containerColor, long contentColor, Composer composer, int defaults) {
        return new ButtonBorder(containerColor);
    }
}
