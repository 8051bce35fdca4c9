/* Material 3's ButtonDefaults as the screens use them: the content padding and the button colours (the container colour, which ComposeComponents makes served ButtonColors). */
package unnamed;

public final class ButtonStyles {
    public static final PaddingSpec CONTENT_PADDING = new PaddingSpec(24.0F, 8.0F);

    private ButtonStyles() {}

    public static ButtonBorder colors(long containerColor, long contentColor, Composer composer, int defaults) {
        return new ButtonBorder(containerColor);
    }
}
