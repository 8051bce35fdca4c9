/* Recomposes GlowKt.applyGlowBackground with the same arguments. */
package unnamed;

import kotlin.Unit;

/**
 * Restart callback kept by the composer; it holds the modifier and the flag ints that
 * applyGlowBackground was first called with.
 */
public final class GlowBackgroundUpdate implements BinaryCallback {
    public final ComposeModifier modifier;
    public final int changed;
    public final int defaults;

    public GlowBackgroundUpdate(ComposeModifier modifier, int changed, int defaults) {
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The stored changed bits, with bit 0 forced on, go through updateChangedFlags; the flags
        // argument the composer passes in is not used.
        GlowKt.applyGlowBackground(modifier, Composer.of(composer), BitMaskUtils.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
