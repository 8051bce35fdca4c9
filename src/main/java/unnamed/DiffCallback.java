/*
 * Diff lists for the batch adapters. Mode 0: two lists of ProductBatch (same id = same item,
 * same contentKey = same content). Mode 1: a copy of a BatchDiffAdapter's current DiffItems
 * against new ones (the adapter's list is refilled before the diff is dispatched).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DiffCallback extends TokenSequence {
    public final byte mode;
    public final List oldItems;
    public final List newItems;

    public DiffCallback(Object oldSource, List newItems, byte mode) {
        this.mode = mode;
        this.oldItems = mode == 1 ? new ArrayList(((BatchDiffAdapter) oldSource).items) : (List) oldSource;
        this.newItems = newItems;
    }

    @Override
    public int oldSize() {
        return oldItems.size();
    }

    @Override
    public int newSize() {
        return newItems.size();
    }

    @Override
    public boolean isSameItem(int i, int j) {
        if (mode == 1) {
            DiffItem a = (DiffItem) oldItems.get(i);
            DiffItem b = (DiffItem) newItems.get(j);
            return record(a) == null ? a == b : record(b) != null && record(a).id == record(b).id
                    && Objects.equals(record(a).barcode, record(b).barcode);
        }
        return ((ProductBatch) oldItems.get(i)).getId() == ((ProductBatch) newItems.get(j)).getId();
    }

    @Override
    public boolean isSameContent(int i, int j) {
        if (mode == 1) {
            DiffItem a = (DiffItem) oldItems.get(i);
            DiffItem b = (DiffItem) newItems.get(j);
            return Objects.equals(a.status, b.status) && Objects.equals(a.changes, b.changes)
                    && a.baseRecord == b.baseRecord && a.currentRecord == b.currentRecord;
        }
        return ((ProductBatch) oldItems.get(i)).contentKey() == ((ProductBatch) newItems.get(j)).contentKey();
    }

    private static StocktakeRecord record(DiffItem item) {
        return item.currentRecord != null ? item.currentRecord : item.baseRecord;
    }
}
