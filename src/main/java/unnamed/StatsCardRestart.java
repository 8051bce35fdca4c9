/*
 * Restart of a statistics card: draws it again with the same arguments.
 */
package unnamed;

import kotlin.Unit;

/**
 * Captures every argument of one StatsCard call, so that invoking it draws the card again
 * unchanged.
 */
public final class StatsCardRestart implements BinaryCallback {
    public final String title, value;
    public final StyleKey icon;
    public final long accent;
    public final UiModifier modifier;
    public final int changed;

    public StatsCardRestart(String title, String value, StyleKey icon, long accent, UiModifier modifier, int changed) {
        this.title = title;
        this.value = value;
        this.icon = icon;
        this.accent = accent;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // Passes changed with its lowest bit set through updateChangedFlags. The flags argument
        // this method receives is not read.
        StatsComposablesKt.StatsCard(title, value, icon, accent, modifier, Composer.of(composer),
                BitMaskUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
