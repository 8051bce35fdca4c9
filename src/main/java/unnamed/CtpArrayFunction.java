/*
 * Adapts a paragraph's CTPImpl from Apache POI's XMLBeans WordprocessingML classes into a
 * java.util.function.Function of an index, so one class can stand for many child-element
 * accessors. kind picks the element type and whether apply returns the existing element at that
 * position (the get…Array methods) or creates a new one there (the insertNew… methods). Getters
 * and inserters of the same element type mostly sit on adjacent kinds. The argument must be an
 * Integer: it is unboxed, so null throws NullPointerException and any other type throws
 * ClassCastException.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTPImpl;

public final class CtpArrayFunction implements Function {
    /**
     * Selects element type and operation. Values 0 to 28 are explicit, and any other value inserts
     * a customXml move-from range end.
     */
    public final byte kind;

    /**
     * Paragraph whose child lists are read or changed; the insertNew calls modify it in place and
     * return the newly created element.
     */
    public final CTPImpl ctp;

    public CtpArrayFunction(CTPImpl ctp, byte kind) {
        this.kind = kind;
        this.ctp = ctp;
    }

    @Override
    public final Object apply(Object index) {
        switch (this.kind) {
            case 0: {
                return this.ctp.getMoveFromRangeEndArray((int)index);
            }
            case 1: {
                return this.ctp.insertNewMoveFromRangeEnd((int)index);
            }
            case 2: {
                CTPImpl other = this.ctp;
                // Same Integer unboxing as the other cases, written out explicitly.
                int otherPos = ((Integer)index).intValue();
                return other.insertNewFldSimple(otherPos);
            }
            case 3: {
                return this.ctp.getInsArray((int)index);
            }
            case 4: {
                return this.ctp.insertNewIns((int)index);
            }
            case 5: {
                return this.ctp.getHyperlinkArray((int)index);
            }
            case 6: {
                return this.ctp.insertNewHyperlink((int)index);
            }
            case 7: {
                return this.ctp.insertNewCustomXmlMoveFromRangeStart((int)index);
            }
            case 8: {
                return this.ctp.getSubDocArray((int)index);
            }
            case 9: {
                return this.ctp.insertNewSubDoc((int)index);
            }
            case 10: {
                return this.ctp.getMoveFromRangeStartArray((int)index);
            }
            case 11: {
                return this.ctp.insertNewMoveFromRangeStart((int)index);
            }
            case 12: {
                return this.ctp.getCustomXmlArray((int)index);
            }
            case 13: {
                return this.ctp.insertNewCustomXml((int)index);
            }
            case 14: {
                return this.ctp.getCustomXmlInsRangeEndArray((int)index);
            }
            case 15: {
                return this.ctp.insertNewCustomXmlInsRangeEnd((int)index);
            }
            case 16: {
                return this.ctp.getOMathParaArray((int)index);
            }
            case 17: {
                return this.ctp.insertNewOMathPara((int)index);
            }
            case 18: {
                return this.ctp.getPermEndArray((int)index);
            }
            case 19: {
                return this.ctp.insertNewPermEnd((int)index);
            }
            case 20: {
                return this.ctp.getCustomXmlMoveFromRangeEndArray((int)index);
            }
            case 21: {
                return this.ctp.getCommentRangeEndArray((int)index);
            }
            case 22: {
                return this.ctp.insertNewCommentRangeEnd((int)index);
            }
            case 23: {
                return this.ctp.getBookmarkStartArray((int)index);
            }
            case 24: {
                return this.ctp.insertNewBookmarkStart((int)index);
            }
            case 25: {
                return this.ctp.getMoveToRangeEndArray((int)index);
            }
            case 26: {
                return this.ctp.insertNewMoveToRangeEnd((int)index);
            }
            case 27: {
                return this.ctp.getPermStartArray((int)index);
            }
            case 28: {
                return this.ctp.insertNewPermStart((int)index);
            }
        }
        // Fallback for every kind outside 0 to 28; it is the inserter matching the customXml
        // move-from range end getter at kind 20.
        return this.ctp.insertNewCustomXmlMoveFromRangeEnd((int)index);
    }

}
