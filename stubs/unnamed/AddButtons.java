/* Material 3's TextButton: see ComposeComponents. */
package unnamed;

public final class AddButtons {
    private AddButtons() {}

    /**
     * Unlike Material 3's TextButton, this takes no elevation, contentPadding or
     * interactionSource.
     */
    public static void textButton(ActionFunction onClick, Object modifier, boolean enabled, Object shape, Object colors, Object border,
            Object content, Composer composer, int changed, int defaults) {
        ComposeComponents.textButton(onClick, modifier, enabled, shape, colors, border, content, composer, changed, defaults);
    }
}
