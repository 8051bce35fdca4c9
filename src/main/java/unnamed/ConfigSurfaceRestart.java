/*
 * Recomposes LayoutStyles.styledSurfaceWithConfig with the same arguments and defaults mask.
 */
package unnamed;

import kotlin.Unit;

/**
 * Holds the arguments of one styledSurfaceWithConfig call so that call can be run again later with
 * the same values.
 */
public final class ConfigSurfaceRestart implements BinaryCallback {
    public final qw4 modifier;
    public final StyleParams style;
    public final oc3 config;
    public final int changed;
    public final int defaults;

    public ConfigSurfaceRestart(qw4 modifier, StyleParams style, oc3 config, int changed, int defaults) {
        this.modifier = modifier;
        this.style = style;
        this.config = config;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 0 is set on the stored changed mask before the call. The defaults mask is passed
        // unchanged, so any parameter that took its default the first time takes it again.
        LayoutStyles.styledSurfaceWithConfig(modifier, style, config, Composer.of(composer), changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
