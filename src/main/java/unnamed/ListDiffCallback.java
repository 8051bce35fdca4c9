/*
 * Compares two lists by position for the diffing logic inherited from TokenSequence. Mode 0:
 * ProductBatch items (identity with equals, content by contentKey). Mode 1: cart lines of the
 * price query (same barcode, then same quantity, price, name and spec).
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
                // Mode 1 compares cart lines: the same barcode is the same line.
                return java.util.Objects.equals(((CartItem) this.oldItems.get(i)).barcode, ((CartItem) this.newItems.get(i2)).barcode);
            default:
                return ((ProductBatch) this.oldItems.get(i)).equals((ProductBatch) this.newItems.get(i2));
        }
    }

    @Override
    public final boolean isSameContent(int i, int i2) {
        switch (this.mode) {
            case 1: {
                CartItem a = (CartItem) this.oldItems.get(i);
                CartItem b = (CartItem) this.newItems.get(i2);
                return a.quantity == b.quantity && a.price == b.price && java.util.Objects.equals(a.name, b.name)
                        && java.util.Objects.equals(a.spec, b.spec);
            }
            default:
                return ((ProductBatch) this.oldItems.get(i)).contentKey() == ((ProductBatch) this.newItems.get(i2)).contentKey();
        }
    }
}
