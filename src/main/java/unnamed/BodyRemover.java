/*
 * Removes one child element from a WordprocessingML document body held in an XMLBeans CTBodyImpl.
 * Each instance fixes both the body and an action code at construction, and the code selects which
 * kind of element to remove. accept then receives the index of the element to remove within that
 * kind. Because it is a raw Consumer, it can be given to anything that feeds it Integer indices
 * one at a time, such as a forEach over a list of positions.
 */
package unnamed;

import java.util.function.Consumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;

public final class BodyRemover implements Consumer {
    /**
     * Action code chosen at construction. Values 0 to 28 each map to their own element kind, and
     * every other value, negatives included, falls to the default branch.
     */
    public final byte action;
    /**
     * Body whose children are removed; every accept call changes this same object.
     */
    public final /* synthetic */ CTBodyImpl body;

    public BodyRemover(CTBodyImpl body, byte action) {
        this.action = action;
        this.body = body;
    }

    @Override
    public final void accept(Object obj) {
        // The argument must be an Integer: any other type throws ClassCastException, and null
        // throws NullPointerException while unboxing. The index counts only elements of the
        // selected kind, not all body children. Removing one shifts later elements of that kind
        // down by one, so a caller that removes several should go from the highest index down.
        switch (this.action) {
            case 0:
                this.body.removeCommentRangeEnd(((Integer) obj).intValue());
                return;
            case 1:
                this.body.removeCustomXmlInsRangeStart(((Integer) obj).intValue());
                return;
            case 2:
                this.body.removeCustomXmlMoveToRangeEnd(((Integer) obj).intValue());
                return;
            case 3:
                this.body.removeCustomXmlDelRangeStart(((Integer) obj).intValue());
                return;
            case 4:
                this.body.removeOMathPara(((Integer) obj).intValue());
                return;
            case 5:
                this.body.removeMoveFrom(((Integer) obj).intValue());
                return;
            case 6:
                this.body.removeCommentRangeStart(((Integer) obj).intValue());
                return;
            case 7:
                this.body.removeProofErr(((Integer) obj).intValue());
                return;
            case 8:
                this.body.removeSdt(((Integer) obj).intValue());
                return;
            case 9:
                this.body.removeP(((Integer) obj).intValue());
                return;
            case 10:
                this.body.removeMoveFromRangeStart(((Integer) obj).intValue());
                return;
            case 11:
                this.body.removeDel(((Integer) obj).intValue());
                return;
            case 12:
                this.body.removePermEnd(((Integer) obj).intValue());
                return;
            case 13:
                this.body.removeOMath(((Integer) obj).intValue());
                return;
            case 14:
                this.body.removeBookmarkStart(((Integer) obj).intValue());
                return;
            case 15:
                this.body.removeBookmarkEnd(((Integer) obj).intValue());
                return;
            case 16:
                this.body.removeCustomXmlMoveFromRangeStart(((Integer) obj).intValue());
                return;
            case 17:
                this.body.removeTbl(((Integer) obj).intValue());
                return;
            case 18:
                this.body.removeCustomXmlDelRangeEnd(((Integer) obj).intValue());
                return;
            case 19:
                this.body.removePermStart(((Integer) obj).intValue());
                return;
            case 20:
                this.body.removeAltChunk(((Integer) obj).intValue());
                return;
            case 21:
                this.body.removeIns(((Integer) obj).intValue());
                return;
            case 22:
                this.body.removeCustomXmlMoveFromRangeEnd(((Integer) obj).intValue());
                return;
            case 23:
                this.body.removeCustomXmlInsRangeEnd(((Integer) obj).intValue());
                return;
            case 24:
                this.body.removeMoveToRangeEnd(((Integer) obj).intValue());
                return;
            case 25:
                this.body.removeMoveToRangeStart(((Integer) obj).intValue());
                return;
            case 26:
                this.body.removeCustomXml(((Integer) obj).intValue());
                return;
            case 27:
                this.body.removeMoveFromRangeEnd(((Integer) obj).intValue());
                return;
            case 28:
                this.body.removeMoveTo(((Integer) obj).intValue());
                return;
            // Covers action 29 and any code outside 0 to 28, so an unexpected code removes a
            // custom XML move-to range start rather than throwing.
            default:
                this.body.removeCustomXmlMoveToRangeStart(((Integer) obj).intValue());
                return;
        }
    }
}
