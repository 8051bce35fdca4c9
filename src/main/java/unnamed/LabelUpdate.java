/* Recomposes a label: calls CacheUiComponents.showLabelText again with the arguments it was drawn with. */
package unnamed;

import kotlin.Unit;

/**
 * Restart callback that holds the arguments of one showLabelText call, so the same label can be
 * drawn again with whichever composer invoke receives.
 */
public final class LabelUpdate implements BinaryCallback {
    public final long labelColor;
    public final long textColor;
    public final int changed;
    public final String text;

    public LabelUpdate(long labelColor, long textColor, int changed, String text) {
        this.labelColor = labelColor;
        this.textColor = textColor;
        this.changed = changed;
        this.text = text;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        Composer c = (Composer) composer;
        // Bit 0 is always set before ChangedFlags.update, so an even stored value such as 6 is
        // passed in as 7, and an odd one goes in unchanged.
        int flags = ChangedFlags.update(changed | 1);
        CacheUiComponents.showLabelText(text, labelColor, textColor, c, flags);
        return Unit.INSTANCE;
    }
}
