/*
 * Material buttons under their shrunk names: a is the filled button, c the text button. A set bit
 * in defaults stands for a parameter left at its default (enabled then means true).
 */
package unnamed;

public final class lfa {
    private lfa() {
    }

    public static void a(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object padding, Object content, Composer composer, int changed, int defaults) {
        ComposeComponents.button(onClick, modifier, enabled || (defaults & 4) != 0, shape, colors, elevation, border,
                padding, content, composer, changed, defaults);
    }

    public static void c(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object border,
            Object content, Composer composer, int changed, int defaults) {
        ComposeComponents.textButton(onClick, modifier, enabled || (defaults & 4) != 0, shape, colors, border, content,
                composer, changed, defaults);
    }
}
