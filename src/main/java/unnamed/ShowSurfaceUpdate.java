/* Recomposes BackgroundKt.ShowSurface with the same arguments (kind 0). */
package unnamed;

import kotlin.Unit;

/**
 * Keeps the arguments of one ShowSurface call, including the content colours, so the composer can
 * repeat that call when this scope recomposes.
 */
public final class ShowSurfaceUpdate implements BinaryCallback {
    public final ThemeColors fillColor;
    public final ContentColors styleSpec;
    public final TextStyleSet typography;
    public final lr7 shapes;
    public final ScopeLambda content;
    public final int changed;
    public final byte kind;

    public ShowSurfaceUpdate(ThemeColors fillColor, ContentColors styleSpec, TextStyleSet typography, lr7 shapes,
            ScopeLambda content, int changed, byte kind) {
        this.fillColor = fillColor;
        this.styleSpec = styleSpec;
        this.typography = typography;
        this.shapes = shapes;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The arguments are passed in their original order; the flags come from the saved changed
        // value with bit 1 set, through updateChangedFlags.
        BackgroundKt.ShowSurface(fillColor, styleSpec, typography, shapes, content, Composer.of(composer),
                BitMaskUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
