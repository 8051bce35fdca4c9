/*
 * Removes one child element by index from a CTHyperlinkImpl each time an Integer is passed in,
 * with a byte fixed at construction choosing the element type. Both fields are final, so one
 * instance always removes the same element type from the same hyperlink. A caller that clears
 * several element types needs one instance per type, each fed indices through the Consumer
 * interface.
 */
package unnamed;

import java.util.function.Consumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHyperlinkImpl;

public final class ChildRemover implements Consumer {
    /**
     * Selects the remove method in accept. Values 0 through 28 each map to one element type; any
     * other value, including 29 or a negative byte, falls to the default branch, which removes a
     * customXmlInsRangeEnd.
     */
    public final byte kind;
    public final CTHyperlinkImpl target;

    public ChildRemover(CTHyperlinkImpl hyperlink, byte kind) {
        this.kind = kind;
        this.target = hyperlink;
    }

    @Override
    public final void accept(Object obj) {
        byte kind = this.kind;
        CTHyperlinkImpl hyperlink = this.target;
        // The argument must be a non-null Integer, or this line throws ClassCastException or
        // NullPointerException before anything is removed. The value is passed unchanged to the
        // chosen remove method as the index within that element type's own list.
        int intValue = ((Integer) obj).intValue();
        // Every case returns right after its single call, so one accept removes at most one
        // element.
        switch (kind) {
            case 0:
                hyperlink.removeMoveFrom(intValue);
                return;
            case 1:
                hyperlink.removeDel(intValue);
                return;
            case 2:
                hyperlink.removeMoveFromRangeStart(intValue);
                return;
            case 3:
                hyperlink.removeHyperlink(intValue);
                return;
            case 4:
                hyperlink.removeIns(intValue);
                return;
            case 5:
                hyperlink.removeCustomXmlMoveToRangeStart(intValue);
                return;
            case 6:
                hyperlink.removePermEnd(intValue);
                return;
            case 7:
                hyperlink.removeMoveToRangeStart(intValue);
                return;
            case 8:
                hyperlink.removeCustomXmlMoveToRangeEnd(intValue);
                return;
            case 9:
                hyperlink.removeProofErr(intValue);
                return;
            case 10:
                hyperlink.removeSmartTag(intValue);
                return;
            case 11:
                hyperlink.removeDir(intValue);
                return;
            case 12:
                hyperlink.removeSubDoc(intValue);
                return;
            case 13:
                hyperlink.removeOMath(intValue);
                return;
            case 14:
                hyperlink.removeMoveToRangeEnd(intValue);
                return;
            case 15:
                hyperlink.removeCustomXmlDelRangeStart(intValue);
                return;
            case 16:
                hyperlink.removeCustomXmlDelRangeEnd(intValue);
                return;
            case 17:
                hyperlink.removePermStart(intValue);
                return;
            case 18:
                hyperlink.removeMoveFromRangeEnd(intValue);
                return;
            case 19:
                hyperlink.removeBookmarkStart(intValue);
                return;
            case 20:
                hyperlink.removeCustomXmlMoveFromRangeStart(intValue);
                return;
            case 21:
                hyperlink.removeR(intValue);
                return;
            case 22:
                hyperlink.removeCommentRangeEnd(intValue);
                return;
            case 23:
                hyperlink.removeSdt(intValue);
                return;
            case 24:
                hyperlink.removeCustomXmlInsRangeStart(intValue);
                return;
            case 25:
                hyperlink.removeCustomXmlMoveFromRangeEnd(intValue);
                return;
            case 26:
                hyperlink.removeBookmarkEnd(intValue);
                return;
            case 27:
                hyperlink.removeBdo(intValue);
                return;
            case 28:
                hyperlink.removeCommentRangeStart(intValue);
                return;
            default:
                hyperlink.removeCustomXmlInsRangeEnd(intValue);
                return;
        }
    }
}
