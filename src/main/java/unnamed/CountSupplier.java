/*
 * Supplies the current element count of one repeated child list of a CTRunTrackChangeImpl. A kind
 * code fixed at construction chooses which list is counted. Each get() call reads the count afresh
 * from the target and boxes it, so the result reflects any changes made to the list since the
 * supplier was built.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;

public final class CountSupplier implements Supplier {
    /**
     * Selects which sizeOf...Array call get() makes. Values 0 to 19 map to the cases below, and
     * every other value falls through to the bookmark-end count.
     */
    public final byte kind;
    public final CTRunTrackChangeImpl target;

    public CountSupplier(CTRunTrackChangeImpl impl, byte kind) {
        this.kind = kind;
        this.target = impl;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        CTRunTrackChangeImpl target = this.target;
        int sizeOfInsArray;
        switch (kind) {
            case 0:
                sizeOfInsArray = target.sizeOfInsArray();
                break;
            case 1:
                sizeOfInsArray = target.sizeOfBdoArray();
                break;
            case 2:
                sizeOfInsArray = target.sizeOfFuncArray();
                break;
            case 3:
                sizeOfInsArray = target.sizeOfMoveFromArray();
                break;
            case 4:
                sizeOfInsArray = target.sizeOfRadArray();
                break;
            case 5:
                sizeOfInsArray = target.sizeOfFArray();
                break;
            case 6:
                sizeOfInsArray = target.sizeOfSSupArray();
                break;
            case 7:
                sizeOfInsArray = target.sizeOfR2Array();
                break;
            case 8:
                sizeOfInsArray = target.sizeOfCustomXmlMoveFromRangeEndArray();
                break;
            case 9:
                sizeOfInsArray = target.sizeOfOMathArray();
                break;
            case 10:
                sizeOfInsArray = target.sizeOfCustomXmlInsRangeEndArray();
                break;
            case 11:
                sizeOfInsArray = target.sizeOfSSubArray();
                break;
            case 12:
                sizeOfInsArray = target.sizeOfCommentRangeEndArray();
                break;
            case 13:
                sizeOfInsArray = target.sizeOfCommentRangeStartArray();
                break;
            case 14:
                sizeOfInsArray = target.sizeOfGroupChrArray();
                break;
            case 15:
                sizeOfInsArray = target.sizeOfBorderBoxArray();
                break;
            case 16:
                sizeOfInsArray = target.sizeOfCustomXmlInsRangeStartArray();
                break;
            case 17:
                sizeOfInsArray = target.sizeOfLimUppArray();
                break;
            case 18:
                sizeOfInsArray = target.sizeOfLimLowArray();
                break;
            case 19:
                sizeOfInsArray = target.sizeOfCustomXmlMoveToRangeStartArray();
                break;
            // Reached for kind 20 and for any value outside 0..19, negatives included: kind -1 and
            // kind 25 both return sizeOfBookmarkEndArray().
            default:
                sizeOfInsArray = target.sizeOfBookmarkEndArray();
                break;
        }
        // Boxed because the raw Supplier returns Object, so callers must cast the result back to
        // Integer.
        return Integer.valueOf(sizeOfInsArray);
    }
}
