/*
 * Reruns infoCard with its original arguments when its restart scope is invalidated.
 */
package unnamed;

import kotlin.Unit;

/**
 * This class keeps every argument of the first infoCard call.
 */
public final class InfoCardLambda implements BinaryCallback {
    public final String label;
    public final String value;
    public final long labelColor;
    public final long valueColor;
    public final ColorValue borderColor;
    public final ActionFunction content;
    public final int changed;
    /**
     * defaults is forwarded unchanged, so the rerun fills in the same defaulted parameters as the
     * original call.
     */
    public final int defaults;
    public InfoCardLambda(String label, String value, long labelColor, long valueColor, ColorValue borderColor, ActionFunction content, int changed, int defaults) {
        this.label = label;
        this.value = value;
        this.labelColor = labelColor;
        this.valueColor = valueColor;
        this.borderColor = borderColor;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // The force argument is not read. The stored changed mask has its lowest bit set before it
        // goes through updateChangedFlags, and the composer is cast to UiComposer.
        TeamDialogsKt.infoCard(label, value, labelColor, valueColor, borderColor, content, (UiComposer) composer, BitMaskUtils.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
