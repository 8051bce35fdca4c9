/*
 * Diff lists of records. Mode 0: BatchRecords (same id = same item, same contentKey = same
 * content). Mode 1: StocktakeRecords compared by id and their shown fields.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class RecordDiffCallback extends TokenSequence {
    public final byte mode;
    public final List oldItems;
    public final List newItems;

    public RecordDiffCallback(List oldItems, List newItems) {
        // The two-argument form uses mode 0, the BatchRecord comparison.
        this(oldItems, newItems, (byte) 0);
    }

    public RecordDiffCallback(List oldItems, List newItems, byte mode) {
        this.mode = mode;
        this.oldItems = oldItems;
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
            // Mode 1 matches StocktakeRecords by id; any mode other than 1 falls through to the
            // BatchRecord path.
            return ((StocktakeRecord) oldItems.get(i)).id == ((StocktakeRecord) newItems.get(j)).id;
        }
        return ((BatchRecord) oldItems.get(i)).getId() == ((BatchRecord) newItems.get(j)).getId();
    }

    @Override
    public boolean isSameContent(int i, int j) {
        if (mode == 1) {
            StocktakeRecord a = (StocktakeRecord) oldItems.get(i);
            StocktakeRecord b = (StocktakeRecord) newItems.get(j);
            // Content counts as equal when quantity, catalogMissing and the five text fields,
            // compared null-safely, all match; a change in a field outside this list is not
            // reported as a content change.
            return a.quantity == b.quantity && a.catalogMissing == b.catalogMissing
                    && Objects.equals(a.barcode, b.barcode) && Objects.equals(a.productName, b.productName)
                    && Objects.equals(a.specification, b.specification) && Objects.equals(a.area, b.area)
                    && Objects.equals(a.saveTime, b.saveTime);
        }
        // Mode 0 compares the two contentKey values with ==.
        return ((BatchRecord) oldItems.get(i)).contentKey() == ((BatchRecord) newItems.get(j)).contentKey();
    }
}
