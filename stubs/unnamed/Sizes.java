/*
 * Size modifiers under another shrunk library name (see Sizing): fill width/size, width, height
 * and a vertical gap, handed on to served Compose.
 */
package unnamed;

public final class Sizes {
    public static final FillModifier FILL_WIDTH = Sizing.FILL_WIDTH;
    public static final FillModifier FILL_SIZE = Sizing.FILL_SIZE;

    private Sizes() {
    }

    public static qw4 width(float width) {
        return Mods.width(nw4.a, width);
    }

    public static qw4 height(Object m, float height) {
        return Mods.height(m, height);
    }

    public static qw4 verticalSpace(float height) {
        return Mods.height(nw4.a, height);
    }
}
