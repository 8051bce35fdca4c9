/* Orders an archive's batches by expiry date (soonest first, blank last), then by name. */
package unnamed;

import java.util.Comparator;

/**
 * Neither kind nor owner is read by compare.
 */
public final class ItemComparator implements Comparator<BatchRecord> {
    public final byte kind;
    public final Object owner;

    public ItemComparator(Object owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public int compare(BatchRecord a, BatchRecord b) {
        // A null expiry date is treated like an empty one.
        String ea = a.getExpiryDate() == null ? "" : a.getExpiryDate();
        String eb = b.getExpiryDate() == null ? "" : b.getExpiryDate();
        // When exactly one date is blank, the blank one sorts last. For example, blank against a
        // set date returns 1.
        if (ea.isEmpty() != eb.isEmpty()) {
            return ea.isEmpty() ? 1 : -1;
        }
        // This is a plain string comparison, so it gives date order only when the stored dates
        // share one fixed-width, year-first text form.
        int c = ea.compareTo(eb);
        if (c != 0) {
            return c;
        }
        // Equal dates, including two blank ones, fall back to name order, with a null name treated
        // as empty.
        String na = a.getName() == null ? "" : a.getName();
        String nb = b.getName() == null ? "" : b.getName();
        return na.compareTo(nb);
    }
}
