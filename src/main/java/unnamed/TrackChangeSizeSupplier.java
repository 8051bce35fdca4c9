/*
 * Reports, as a boxed Integer, how many child elements of one kind a WordprocessingML track-change
 * run holds. The variant given at construction fixes the kind. Each get reads the count afresh
 * from the XMLBeans object, so the result follows later edits to that element.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;

public final class TrackChangeSizeSupplier implements Supplier {
    /**
     * Codes 0 to 28 each select one sizeOf...Array call. Every other value, including 29 and all
     * negatives, falls to the deleted-content count.
     */
    public final byte variant;
    public final CTRunTrackChangeImpl trackChange;

    /**
     * Only stores its arguments; an out-of-range variant is not rejected here and simply reaches
     * the default branch on each get.
     */
    public TrackChangeSizeSupplier(CTRunTrackChangeImpl cTRunTrackChangeImpl, byte variant) {
        this.variant = variant;
        this.trackChange = cTRunTrackChangeImpl;
    }

    @Override
    public final Object get() {
        int i;
        int i2 = variant;
        CTRunTrackChangeImpl cTRunTrackChangeImpl = trackChange;
        // Range markers come in start and end pairs: 3 and 4 for move-to ranges, 24 and 28 for
        // move-from ranges, 17 and 1 for permissions. 0 and 15 count custom-XML deletion range
        // starts and ends. Office Math children include 2 equation arrays, 6 math paragraphs, 14
        // boxes, 19 n-ary operators, 21 phantoms, 22 bars and 27 accents.
        switch (i2) {
            case 0:
                i = cTRunTrackChangeImpl.sizeOfCustomXmlDelRangeStartArray();
                break;
            case 1:
                i = cTRunTrackChangeImpl.sizeOfPermEndArray();
                break;
            case 2:
                i = cTRunTrackChangeImpl.sizeOfEqArrArray();
                break;
            case 3:
                i = cTRunTrackChangeImpl.sizeOfMoveToRangeStartArray();
                break;
            case 4:
                i = cTRunTrackChangeImpl.sizeOfMoveToRangeEndArray();
                break;
            case 5:
                i = cTRunTrackChangeImpl.sizeOfBookmarkStartArray();
                break;
            case 6:
                i = cTRunTrackChangeImpl.sizeOfOMathParaArray();
                break;
            case 7:
                i = cTRunTrackChangeImpl.sizeOfSmartTagArray();
                break;
            case 8:
                i = cTRunTrackChangeImpl.sizeOfCustomXmlArray();
                break;
            case 9:
                i = cTRunTrackChangeImpl.sizeOfCustomXmlMoveFromRangeStartArray();
                break;
            case 10:
                i = cTRunTrackChangeImpl.sizeOfRArray();
                break;
            case 11:
                i = cTRunTrackChangeImpl.sizeOfProofErrArray();
                break;
            case 12:
                i = cTRunTrackChangeImpl.sizeOfSdtArray();
                break;
            case 13:
                i = cTRunTrackChangeImpl.sizeOfCustomXmlMoveToRangeEndArray();
                break;
            case 14:
                i = cTRunTrackChangeImpl.sizeOfBoxArray();
                break;
            case 15:
                i = cTRunTrackChangeImpl.sizeOfCustomXmlDelRangeEndArray();
                break;
            case 16:
                i = cTRunTrackChangeImpl.sizeOfSSubSupArray();
                break;
            case 17:
                i = cTRunTrackChangeImpl.sizeOfPermStartArray();
                break;
            case 18:
                i = cTRunTrackChangeImpl.sizeOfSPreArray();
                break;
            case 19:
                i = cTRunTrackChangeImpl.sizeOfNaryArray();
                break;
            case 20:
                i = cTRunTrackChangeImpl.sizeOfDArray();
                break;
            case 21:
                i = cTRunTrackChangeImpl.sizeOfPhantArray();
                break;
            case 22:
                i = cTRunTrackChangeImpl.sizeOfBarArray();
                break;
            case 23:
                i = cTRunTrackChangeImpl.sizeOfMArray();
                break;
            case 24:
                i = cTRunTrackChangeImpl.sizeOfMoveFromRangeStartArray();
                break;
            case 25:
                i = cTRunTrackChangeImpl.sizeOfMoveToArray();
                break;
            case 26:
                i = cTRunTrackChangeImpl.sizeOfDirArray();
                break;
            case 27:
                i = cTRunTrackChangeImpl.sizeOfAccArray();
                break;
            case 28:
                i = cTRunTrackChangeImpl.sizeOfMoveFromRangeEndArray();
                break;
            // Reached for 29 and for any value outside 0 to 28.
            default:
                i = cTRunTrackChangeImpl.sizeOfDelArray();
                break;
        }
        // Boxed because the raw Supplier returns Object.
        return Integer.valueOf(i);
    }
}
