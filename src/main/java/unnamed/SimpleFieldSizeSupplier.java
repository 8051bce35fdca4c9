/*
 * Supplier that reports, boxed as an Integer, the size of one child-element array of a
 * CTSimpleFieldImpl. The kind byte picks the array: 0 bookmark ends, 1 move-from, 2 bookmark
 * starts, and any other value insertions. The count is read anew on every get call, so it follows
 * later changes to the element.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSimpleFieldImpl;

public final class SimpleFieldSizeSupplier implements Supplier {
    public final byte kind;
    public final CTSimpleFieldImpl element;

    public SimpleFieldSizeSupplier(CTSimpleFieldImpl element, byte kind) {
        this.kind = kind;
        this.element = element;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        byte kind = this.kind;
        CTSimpleFieldImpl element = this.element;
        int size;
        switch (kind) {
            case 0:
                size = element.sizeOfBookmarkEndArray();
                break;
            case 1:
                size = element.sizeOfMoveFromArray();
                break;
            case 2:
                size = element.sizeOfBookmarkStartArray();
                break;
            default:
                size = element.sizeOfInsArray();
                break;
        }
        return Integer.valueOf(size);
    }
}
