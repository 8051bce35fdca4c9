/* Stand-in for Material's TextButton (Material is not served): see ClickBoxes. */
package unnamed;

public final class AddButtons {
    private AddButtons() {}

    public static void textButton(ActionFunction onClick, Object modifier, boolean enabled, Object shape, Object colors, Object border,
            Object content, Composer composer, int changed, int defaults) {
        ClickBoxes.box(composer, 0x7b70, modifier, (defaults & 4) != 0 || enabled, onClick, content);
    }
}
