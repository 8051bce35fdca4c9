/*
 * The border modifier under another shrunk library name (see Borders).
 */
package unnamed;

public final class BorderModifiers {
    private BorderModifiers() {
    }

    public static qw4 border(Object m, float width, long color, Object shape) {
        return Borders.border(m, width, color, shape);
    }
}
