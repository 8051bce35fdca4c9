/*
 * Wraps one CTRowImpl as a Function from an Integer index to a child element of that row, so
 * generic code can read or insert row children through a single interface. The byte tag set at
 * construction fixes which child kind is targeted and whether apply fetches the existing element
 * at that index or inserts a new one there and returns it; the row and tag never change
 * afterwards.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRowImpl;

public final class RowChildFunction implements Function {
    public final byte tag;
    public final CTRowImpl row;

    public RowChildFunction(CTRowImpl row, byte tag) {
        this.tag = tag;
        this.row = row;
    }

    @Override
    public final Object apply(Object obj) {
        byte tag = this.tag;
        CTRowImpl row = this.row;
        // The argument must be an Integer: any other type throws ClassCastException, and null
        // throws NullPointerException on unboxing.
        int i = ((Integer) obj).intValue();
        switch (tag) {
            case (byte) 0: return row.getBookmarkEndArray(i);
            case (byte) 1: return row.insertNewBookmarkEnd(i);
            case (byte) 2: return row.getCommentRangeStartArray(i);
            case (byte) 3: return row.insertNewCommentRangeStart(i);
            case (byte) 4: return row.getPermStartArray(i);
            case (byte) 5: return row.insertNewPermStart(i);
            case (byte) 6: return row.getCustomXmlInsRangeEndArray(i);
            case (byte) 7: return row.insertNewCustomXmlInsRangeEnd(i);
            case (byte) 8: return row.getMoveToRangeStartArray(i);
            case (byte) 9: return row.getPermEndArray(i);
            case (byte) 10: return row.insertNewPermEnd(i);
            case (byte) 11: return row.getCommentRangeEndArray(i);
            case (byte) 12: return row.insertNewCommentRangeEnd(i);
            case (byte) 13: return row.getMoveFromRangeEndArray(i);
            case (byte) 14: return row.insertNewMoveFromRangeEnd(i);
            case (byte) 15: return row.getBookmarkStartArray(i);
            case (byte) 16: return row.insertNewBookmarkStart(i);
            case (byte) 17: return row.insertNewMoveToRangeStart(i);
            case (byte) 18: return row.getInsArray(i);
            case (byte) 19: return row.insertNewIns(i);
            case (byte) 20: return row.getDelArray(i);
            case (byte) 21: return row.insertNewDel(i);
            case (byte) 22: return row.getCustomXmlMoveToRangeStartArray(i);
            case (byte) 23: return row.insertNewCustomXmlMoveToRangeStart(i);
            case (byte) 24: return row.getMoveFromArray(i);
            // Every tag outside 0 to 24, including negative bytes, reaches this default and
            // inserts a new moveFrom child, so an unexpected tag never fails here.
            default: return row.insertNewMoveFrom(i);
        }
    }
}
