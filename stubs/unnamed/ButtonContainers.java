/* Stand-in for Material's Card and clickable Card (Material is not served): a surface in the card colour, clickable when enabled. */
package unnamed;

public final class ButtonContainers {
    private ButtonContainers() {}

    public static void card(Object modifier, Object shape, ButtonBorder colors, ButtonElevation elevation, Object content, Composer composer,
            int changed, int defaults) {
        SurfaceComponent.surface(modifier, shape, color(colors), 0L, 0.0F, 0.0F, content, composer, changed, 0);
    }

    public static void button(ActionFunction onClick, Object modifier, boolean enabled, Object shape, ButtonBorder colors,
            ButtonElevation elevation, Object content, Composer composer, int changed) {
        Object m = onClick != null ? sc5.d(modifier, enabled, null, onClick, 4) : modifier;
        SurfaceComponent.surface(m, shape, color(colors), 0L, 0.0F, 0.0F, content, composer, changed, 0);
    }

    private static long color(ButtonBorder colors) {
        return colors != null ? colors.containerColor : ConfigValue.DEFAULT.background;
    }
}
