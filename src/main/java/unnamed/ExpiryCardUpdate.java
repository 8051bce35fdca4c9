/* Recomposes a batch expiry card: calls CacheUiComponents.showExpiryCard again with the arguments it was drawn with. */
package unnamed;

import kotlin.Unit;

/**
 * The fields hold the whole argument list of one showExpiryCard call. On recomposition the same
 * values are passed again, with only the composer taken from the runtime; the second invoke
 * argument is not read.
 */
public final class ExpiryCardUpdate implements BinaryCallback {
    public final BatchRecord batch;
    public final ConfigAction onClick;
    public final ConfigAction onEdit;
    public final ConfigAction onDelete;
    public final boolean selected;
    public final boolean highlighted;
    public final long highlightKey;
    public final int blinkCount;
    public final int warningDays;
    public final ComposeModifier modifier;
    /**
     * The change bits that the captured showExpiryCard call received.
     */
    public final int changed;

    public ExpiryCardUpdate(BatchRecord batch, ConfigAction onClick, ConfigAction onEdit, ConfigAction onDelete, boolean selected, boolean highlighted, long highlightKey, int blinkCount, int warningDays, ComposeModifier modifier, int changed) {
        this.batch = batch;
        this.onClick = onClick;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.selected = selected;
        this.highlighted = highlighted;
        this.highlightKey = highlightKey;
        this.blinkCount = blinkCount;
        this.warningDays = warningDays;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        Composer c = (Composer) composer;
        // The lowest bit is set before ChangedFlags.update; for example, captured bits 6 become 7.
        int flags = ChangedFlags.update(changed | 1);
        // Arguments go in the captured order, and c is the composer of this recomposition, not the
        // one from the first draw.
        CacheUiComponents.showExpiryCard(batch, onClick, onEdit, onDelete, selected, highlighted, highlightKey, blinkCount, warningDays, modifier, c, flags);
        return Unit.INSTANCE;
    }
}
