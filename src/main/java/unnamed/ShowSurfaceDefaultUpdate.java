/* Recomposes BackgroundKt.ShowSurfaceDefault with the same arguments (kind 5). */
package unnamed;

import kotlin.Unit;

/**
 * Keeps the arguments of one ShowSurfaceDefault call, so the composer can repeat that call when
 * this scope recomposes.
 */
public final class ShowSurfaceDefaultUpdate implements BinaryCallback {
    public final ThemeColors fillColor;
    public final TextStyleSet typography;
    public final lr7 shapes;
    public final ScopeLambda content;
    public final int changed;
    public final byte kind;

    public ShowSurfaceDefaultUpdate(ThemeColors fillColor, TextStyleSet typography, lr7 shapes, ScopeLambda content,
            int changed, byte kind) {
        this.fillColor = fillColor;
        this.typography = typography;
        this.shapes = shapes;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The flags passed to the call come from the saved changed value with bit 1 set, run
        // through updateChangedFlags; the flags argument of invoke is not used.
        BackgroundKt.ShowSurfaceDefault(fillColor, typography, shapes, content, Composer.of(composer),
                BitMaskUtils.updateChangedFlags(changed | 1));
        // Unit is the result Kotlin expects from a function returning nothing.
        return Unit.INSTANCE;
    }
}
