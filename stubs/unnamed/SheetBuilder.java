/*
 * Material 3's clickable Surface under a new name (onClick, modifier, enabled, shape, container and
 * content colours, tonal elevation, border, interaction source, content, change and defaults
 * masks in Material's order): hands on to SurfaceBox, the border stroke made a served one.
 */
package unnamed;

public final class SheetBuilder {
    private SheetBuilder() {
    }

    public static void card(Object onClick, Object modifier, boolean enabled, Object shape, long containerColor,
            long contentColor, float elevation, StrokeSpec border, Object interactionSource, Object content,
            Composer composer, int changed, int defaults) {
        SurfaceBox.clickableSurface(onClick instanceof ActionFunction ? (ActionFunction) onClick
                : onClick != null ? ((kotlin.jvm.functions.Function0<?>) onClick)::invoke : () -> null, modifier, enabled, shape,
                containerColor, contentColor, elevation, border != null ? BorderSpec.of(border.width, border.color) : null,
                interactionSource, content, composer, changed, defaults);
    }
}
