/*
 * Compares two lists of ProductBatch items by position for the diffing logic inherited from
 * TokenSequence. The sizes bound the indices, isSameItem decides identity with equals, and
 * isSameContent compares contentKey results. The mode byte picks a branch, though every branch
 * reads the lists the same way.
 */
package unnamed;

import java.util.List;

public final class ListDiffCallback extends TokenSequence {
    public final byte mode;
    public final List oldItems;
    public final List newItems;

    public ListDiffCallback(List list, List list2, byte b) {
        this.mode = b;
        this.oldItems = list;
        this.newItems = list2;
    }

    @Override
    public final int oldSize() {
        switch (this.mode) {
            case 1:
                return this.oldItems.size();
            default:
                return this.oldItems.size();
        }
    }

    @Override
    public final int newSize() {
        switch (this.mode) {
            case 1:
                return this.newItems.size();
            default:
                return this.newItems.size();
        }
    }

    @Override
    public final boolean isSameItem(int i, int i2) {
        switch (this.mode) {
            case 1:
                // Index i reads oldItems and i2 reads newItems, and both lists must hold only
                // ProductBatch objects or the cast fails.
                return ((ProductBatch) this.oldItems.get(i)).equals((ProductBatch) this.newItems.get(i2));
            default:
                return ((ProductBatch) this.oldItems.get(i)).equals((ProductBatch) this.newItems.get(i2));
        }
    }

    @Override
    public final boolean isSameContent(int i, int i2) {
        switch (this.mode) {
            case 1:
                // contentKey results are compared with == rather than equals.
                return ((ProductBatch) this.oldItems.get(i)).contentKey() == ((ProductBatch) this.newItems.get(i2)).contentKey();
            default:
                return ((ProductBatch) this.oldItems.get(i)).contentKey() == ((ProductBatch) this.newItems.get(i2)).contentKey();
        }
    }
}
