/* Recomposes an info row: calls CacheUiComponents.showInfoRow again with the arguments it was drawn with. */
package unnamed;

import kotlin.Unit;

/**
 * A restart callback for an info row: each field holds one argument of the first
 * CacheUiComponents.showInfoRow call, and the rerun passes them in the same order.
 */
public final class InfoRowUpdate implements BinaryCallback {
    public final long valueColor;
    public final String label;
    public final String value;
    public final boolean emphasized;
    public final int changed;
    public final int defaults;

    public InfoRowUpdate(long valueColor, String label, String value, boolean emphasized, int changed, int defaults) {
        this.valueColor = valueColor;
        this.label = label;
        this.value = value;
        this.emphasized = emphasized;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The composer must be a Composer, otherwise the cast throws ClassCastException.
        Composer c = (Composer) composer;
        // Setting bit 0 with | 1 comes before ChangedFlags.update, and the second invoke argument
        // plays no part in the flags.
        int flags = ChangedFlags.update(changed | 1);
        CacheUiComponents.showInfoRow(label, value, emphasized, valueColor, c, flags, defaults);
        return Unit.INSTANCE;
    }
}
