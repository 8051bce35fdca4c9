/* A text field's leading icon content: draws the icon. */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A Compose content slot with two arguments: each invocation draws the stored icon into the
 * composer it is given.
 */
public final class StyleContent implements Function2<Object, Object, Unit> {
    public final StyleKey icon;
    public final byte kind;

    public StyleContent(StyleKey icon, byte kind) {
        this.icon = icon;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object composer, Object changed) {
        // The changed argument is not forwarded and fixed 0 flags are passed instead; the composer
        // argument must be a Composer or the cast throws.
        IconKt.Icon(icon, null, null, HashSeeds.UNSPECIFIED, (Composer) composer, 0, 0);
        return Unit.INSTANCE;
    }
}
