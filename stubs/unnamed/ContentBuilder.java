/*
 * Composables from an outside component the screens use: j an option sheet (model, flags, title,
 * show/hide/select callbacks, options) and build a month chart page. The component is not served,
 * so neither draws anything; DEFAULT is the colour scheme they are given.
 */
package unnamed;

public final class ContentBuilder {
    public static final ColorScheme DEFAULT = new ColorScheme();

    private ContentBuilder() {
    }

    public static void j(Object model, boolean enabled, boolean visible, boolean dismissible, Object title,
            Object onShow, Object onHide, Object onSelect, Object options, Composer composer, int changed) {
    }

    public static void build(Object state, Object onClick, long textSize, Object anchorTime, Object palette,
            Object style, Object layout, Object locale, Composer composer, int changed) {
    }
}
