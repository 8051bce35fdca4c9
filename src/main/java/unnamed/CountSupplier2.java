/*
 * Supplies a count from a Word run, CTRImpl, chosen by kind: 0 counts deleted-text elements, 1
 * counts comment references, and any other value counts last-rendered page breaks. The count is
 * read on each get call, not cached, and is returned boxed as an Integer.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;

public final class CountSupplier2 implements Supplier {
    public final byte kind;
    public final CTRImpl ctr;

    public CountSupplier2(CTRImpl impl, byte kind) {
        this.kind = kind;
        this.ctr = impl;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        int sizeOfLastRenderedPageBreakArray;
        switch (this.kind) {
            case 0:
                sizeOfLastRenderedPageBreakArray = this.ctr.sizeOfDelTextArray();
                break;
            case 1:
                sizeOfLastRenderedPageBreakArray = this.ctr.sizeOfCommentReferenceArray();
                break;
            default:
                sizeOfLastRenderedPageBreakArray = this.ctr.sizeOfLastRenderedPageBreakArray();
                break;
        }
        return Integer.valueOf(sizeOfLastRenderedPageBreakArray);
    }
}
