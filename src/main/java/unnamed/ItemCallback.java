/*
 * Progress of a distribution entry's bar: its percentage of the total as a fraction, within 0
 * and 1.
 */
package unnamed;

public final class ItemCallback implements ActionFunction {
    public final CategoryCount entry;
    public final byte kind;

    public ItemCallback(CategoryCount entry, byte kind) {
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Math.max(0f, Math.min(1f, entry.share / 100f));
    }
}
