/*
 * Maps an Integer index to a child of a CTOMathImpl element, with the kind fixed at construction
 * choosing which child list to use and whether to read an existing entry or insert a new one. Get
 * cases return the element already at that index; insertNew cases create an element at that
 * position and return it. One class therefore serves as the index-to-element function for many
 * child kinds.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;

public final class OMathArrayFunction implements Function {

    /**
     * Codes 0 to 28 each name one accessor in apply; every other value, negatives included since
     * byte is signed, reaches the default branch.
     */
    public final byte kind;
    public final CTOMathImpl target;

    public OMathArrayFunction(CTOMathImpl target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object value) {
        byte kind = this.kind;
        // The argument must be an Integer: null fails on unboxing with NullPointerException, and
        // any other type fails with ClassCastException.
        int index = (Integer) value;
        CTOMathImpl target = this.target;
        // Codes are not grouped by child kind; for example 5 reads the rad array while 14 inserts
        // a new rad.
        switch (kind) {
            case 0:
                return target.getCustomXmlArray(index);
            case 1:
                return target.getFldSimpleArray(index);
            case 2:
                return target.insertNewFldSimple(index);
            case 3:
                return target.getPhantArray(index);
            case 4:
                return target.insertNewPhant(index);
            case 5:
                return target.getRadArray(index);
            case 6:
                return target.getMArray(index);
            case 7:
                return target.insertNewM(index);
            case 8:
                return target.getMoveToArray(index);
            case 9:
                return target.insertNewMoveTo(index);
            case 10:
                return target.getCommentRangeEndArray(index);
            case 11:
                return target.insertNewCommentRangeEnd(index);
            case 12:
                return target.getCustomXmlInsRangeEndArray(index);
            case 13:
                return target.insertNewCustomXmlInsRangeEnd(index);
            case 14:
                return target.insertNewRad(index);
            case 15:
                return target.getOMathParaArray(index);
            case 16:
                return target.insertNewOMathPara(index);
            case 17:
                return target.getBoxArray(index);
            case 18:
                return target.insertNewBox(index);
            case 19:
                return target.getInsArray(index);
            case 20:
                return target.insertNewIns(index);
            case 21:
                return target.getProofErrArray(index);
            case 22:
                return target.insertNewProofErr(index);
            case 23:
                return target.getBookmarkStartArray(index);
            case 24:
                return target.insertNewBookmarkStart(index);
            case 25:
                return target.getBookmarkEndArray(index);
            case 26:
                return target.insertNewBookmarkEnd(index);
            case 27:
                return target.getHyperlinkArray(index);
            case 28:
                return target.getMoveFromRangeEndArray(index);
            // Handles code 29 and any unlisted code by inserting a moveFromRangeEnd.
            default:
                return target.insertNewMoveFromRangeEnd(index);
        }
    }
}
