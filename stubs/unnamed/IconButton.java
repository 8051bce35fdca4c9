/* Stand-in for Material's IconButton (Material is not served): see ClickBoxes. */
package unnamed;

public final class IconButton {
    private IconButton() {}

    public static void button(ActionFunction onClick, Object modifier, boolean enabled, Object colors, Object interactionSource,
            Object content, Composer composer, int changed, int defaults) {
        ClickBoxes.box(composer, 0x1b70, modifier, (defaults & 4) != 0 || enabled, onClick, content);
    }
}
