/*
 * Reports, on demand, the size of one child-element array of an Office Math argument element, with
 * the array chosen by the kind code fixed at construction. Each get call queries the element
 * again, so the result tracks changes made between calls, and it comes back boxed as an Integer.
 * The element is shared with whoever built the supplier, and no copy or locking takes place here.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;

public final class ArraySizeSupplier implements Supplier {
    /**
     * Codes 0 to 28 each select their own array; any other value, including a negative one,
     * selects the smart tag array.
     */
    public final byte kind;
    public final CTOMathArgImpl arg;

    public ArraySizeSupplier(CTOMathArgImpl arg, byte b) {
        this.kind = b;
        this.arg = arg;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        // For example, kind 4 returns sizeOfFuncArray(), so an argument with two function children
        // yields 2, and kind 99 falls to the default branch.
        switch (this.kind) {
            case 0:
                return Integer.valueOf(this.arg.sizeOfCustomXmlMoveFromRangeEndArray());
            case 1:
                return Integer.valueOf(this.arg.sizeOfDArray());
            case 2:
                return Integer.valueOf(this.arg.sizeOfOMathParaArray());
            case 3:
                return Integer.valueOf(this.arg.sizeOfBookmarkStartArray());
            case 4:
                return Integer.valueOf(this.arg.sizeOfFuncArray());
            case 5:
                return Integer.valueOf(this.arg.sizeOfMoveFromRangeStartArray());
            case 6:
                return Integer.valueOf(this.arg.sizeOfRadArray());
            case 7:
                return Integer.valueOf(this.arg.sizeOfMoveFromRangeEndArray());
            case 8:
                return Integer.valueOf(this.arg.sizeOfNaryArray());
            case 9:
                return Integer.valueOf(this.arg.sizeOfDelArray());
            case 10:
                return Integer.valueOf(this.arg.sizeOfFArray());
            case 11:
                return Integer.valueOf(this.arg.sizeOfBookmarkEndArray());
            case 12:
                return Integer.valueOf(this.arg.sizeOfMoveToRangeStartArray());
            case 13:
                return Integer.valueOf(this.arg.sizeOfAccArray());
            case 14:
                return Integer.valueOf(this.arg.sizeOfCustomXmlInsRangeEndArray());
            case 15:
                return Integer.valueOf(this.arg.sizeOfCustomXmlMoveToRangeEndArray());
            case 16:
                return Integer.valueOf(this.arg.sizeOfHyperlinkArray());
            case 17:
                return Integer.valueOf(this.arg.sizeOfGroupChrArray());
            case 18:
                return Integer.valueOf(this.arg.sizeOfMoveToRangeEndArray());
            case 19:
                return Integer.valueOf(this.arg.sizeOfCustomXmlDelRangeStartArray());
            case 20:
                return Integer.valueOf(this.arg.sizeOfBarArray());
            case 21:
                return Integer.valueOf(this.arg.sizeOfCommentRangeStartArray());
            case 22:
                return Integer.valueOf(this.arg.sizeOfCustomXmlMoveToRangeStartArray());
            case 23:
                return Integer.valueOf(this.arg.sizeOfCustomXmlDelRangeEndArray());
            case 24:
                return Integer.valueOf(this.arg.sizeOfSdtArray());
            case 25:
                return Integer.valueOf(this.arg.sizeOfSPreArray());
            case 26:
                return Integer.valueOf(this.arg.sizeOfInsArray());
            case 27:
                return Integer.valueOf(this.arg.sizeOfMoveFromArray());
            case 28:
                return Integer.valueOf(this.arg.sizeOfFldSimpleArray());
            // Reached for every code outside 0 to 28, so an unexpected code still returns a count
            // rather than failing.
            default:
                return Integer.valueOf(this.arg.sizeOfSmartTagArray());
        }
    }
}
