/* Recomposes GlowKt.glowContent with the same arguments. */
package unnamed;

import kotlin.Unit;

/**
 * Restart callback kept by the composer; holds everything glowContent was first called with, so a
 * recomposition repeats the same call.
 */
public final class GlowUpdate implements BinaryCallback {
    public final TimestampSource content;
    public final ComposeModifier modifier;
    public final long color;
    public final int changed;

    public GlowUpdate(TimestampSource content, ComposeModifier modifier, long color, int changed) {
        this.content = content;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // Bit 0 of changed is forced on before updateChangedFlags, as in GlowBackgroundUpdate; the
        // incoming flags are ignored and the raw composer is wrapped with Composer.of.
        GlowKt.glowContent(content, modifier, color, Composer.of(composer), BitMaskUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
