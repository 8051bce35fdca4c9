/*
 * Turns an Integer index into an element of a CTSmartTagRunImpl, either reading an existing
 * element or inserting a new one at that position. The type code passed to the constructor picks
 * which collection and which of the two actions apply. One class can therefore stand in for many
 * index-based functions that share one captured element.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSmartTagRunImpl;

/**
 * Index-based element lookups and inserts on a {@link CTSmartTagRunImpl}; {@link #type}
 * selects which accessor is applied to the integer argument.
 */
public final class ElementAccessor2 implements Function {
    /**
     * Codes 0 to 28 pick a specific accessor; every other value falls to inserting a new move-to
     * range start.
     */
    public final byte type;
    public final CTSmartTagRunImpl impl;


    public ElementAccessor2(CTSmartTagRunImpl impl, byte type) {
        this.type = type;
        this.impl = impl;
    }

    @Override
    public final Object apply(Object obj) {
        byte type = this.type;
        CTSmartTagRunImpl impl = this.impl;
        // A null argument fails here with NullPointerException, and a non-Integer argument fails
        // with ClassCastException, before any accessor runs.
        int intValue = ((Integer) obj).intValue();
        // Even codes are not always reads: get and insert cases are mixed. For example, 2 inserts
        // a simple field, while 3 reads a move-from range start. Insert cases change the element,
        // so calling apply twice with such a code adds two entries.
        switch (type) {
            case 0: return impl.getMoveFromArray(intValue);
            case 1: return impl.getFldSimpleArray(intValue);
            case 2: return impl.insertNewFldSimple(intValue);
            case 3: return impl.getMoveFromRangeStartArray(intValue);
            case 4: return impl.insertNewMoveFromRangeStart(intValue);
            case 5: return impl.getCommentRangeStartArray(intValue);
            case 6: return impl.getSdtArray(intValue);
            case 7: return impl.insertNewSdt(intValue);
            case 8: return impl.getCustomXmlMoveFromRangeStartArray(intValue);
            case 9: return impl.insertNewCustomXmlMoveFromRangeStart(intValue);
            case 10: return impl.getBookmarkEndArray(intValue);
            case 11: return impl.insertNewBookmarkEnd(intValue);
            case 12: return impl.getBdoArray(intValue);
            case 13: return impl.insertNewBdo(intValue);
            case 14: return impl.insertNewCommentRangeStart(intValue);
            case 15: return impl.getHyperlinkArray(intValue);
            case 16: return impl.insertNewHyperlink(intValue);
            case 17: return impl.getMoveToArray(intValue);
            case 18: return impl.insertNewMoveTo(intValue);
            case 19: return impl.getCommentRangeEndArray(intValue);
            case 20: return impl.insertNewCommentRangeEnd(intValue);
            case 21: return impl.getCustomXmlMoveToRangeStartArray(intValue);
            case 22: return impl.insertNewCustomXmlMoveToRangeStart(intValue);
            case 23: return impl.getCustomXmlInsRangeStartArray(intValue);
            case 24: return impl.insertNewCustomXmlInsRangeStart(intValue);
            case 25: return impl.getCustomXmlMoveFromRangeEndArray(intValue);
            case 26: return impl.insertNewCustomXmlMoveFromRangeEnd(intValue);
            case 27: return impl.getProofErrArray(intValue);
            case 28: return impl.getMoveToRangeStartArray(intValue);
            // Reached for any code above 28 or below 0, so an unknown code inserts an element
            // rather than throwing.
            default: return impl.insertNewMoveToRangeStart(intValue);
        }
    }
}
