/*
 * Wraps a CTRowImpl and a selector byte fixed at construction. Each get returns the current size
 * of one of the row's child element arrays, boxed as an Integer.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRowImpl;

public final class RowSizeSupplier implements Supplier {

    public final CTRowImpl row;

    public final byte selector;

    /**
     * The row is read on every call, so the count reflects the row as it is when get runs, not
     * when the supplier was built.
     */
    @Override
    public Object get() {
        // Selectors 0 to 26 each pick one array. Any other value, including negatives, falls to
        // the default move-to range start count. For example, selector 7 returns the tc count, and
        // 27 or -1 returns the move-to range start count.
        switch (selector) {
            case 0:
                return row.sizeOfCustomXmlMoveToRangeEndArray();
        
            case 1:
                return row.sizeOfSdtArray();
        
            case 2:
                return row.sizeOfCustomXmlMoveFromRangeStartArray();
        
            case 3:
                return row.sizeOfCustomXmlInsRangeStartArray();
        
            case 4:
                return row.sizeOfCustomXmlDelRangeStartArray();
        
            case 5:
                return row.sizeOfOMathArray();
        
            case 6:
                return row.sizeOfCustomXmlMoveFromRangeEndArray();
        
            case 7:
                return row.sizeOfTcArray();
        
            case 8:
                return row.sizeOfOMathParaArray();
        
            case 9:
                return row.sizeOfMoveToArray();
        
            case 10:
                return row.sizeOfMoveFromRangeStartArray();
        
            case 11:
                return row.sizeOfProofErrArray();
        
            case 12:
                return row.sizeOfCustomXmlArray();
        
            case 13:
                return row.sizeOfCustomXmlDelRangeEndArray();
        
            case 14:
                return row.sizeOfMoveToRangeEndArray();
        
            case 15:
                return row.sizeOfBookmarkEndArray();
        
            case 16:
                return row.sizeOfCommentRangeStartArray();
        
            case 17:
                return row.sizeOfPermStartArray();
        
            case 18:
                return row.sizeOfCustomXmlInsRangeEndArray();
        
            case 19:
                return row.sizeOfPermEndArray();
        
            case 20:
                return row.sizeOfCommentRangeEndArray();
        
            case 21:
                return row.sizeOfMoveFromRangeEndArray();
        
            case 22:
                return row.sizeOfBookmarkStartArray();
        
            case 23:
                return row.sizeOfInsArray();
        
            case 24:
                return row.sizeOfDelArray();
        
            case 25:
                return row.sizeOfCustomXmlMoveToRangeStartArray();
        
            case 26:
                return row.sizeOfMoveFromArray();
        
            default:
                return row.sizeOfMoveToRangeStartArray();
        }
    }
    
    /**
     * No arguments are checked, so a null row fails with a NullPointerException only when get is
     * first called.
     */
    public RowSizeSupplier(CTRowImpl tr, byte sel) {
        this.selector = sel;
        this.row = tr;
    }

}
