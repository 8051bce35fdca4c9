/*
 * Adapts indexed setters on a Word run element to a BiConsumer that takes an Integer index and the
 * element to store at it. kind picks the array: 0 for objects, 1 for comment references, and any
 * other value for last rendered page breaks.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTEmpty;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkup;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;

public final class RunElementSetter implements BiConsumer {
    public final byte kind;
    public final CTRImpl run;

    public RunElementSetter(CTRImpl cTRImpl, byte b2) {
        this.kind = b2;
        this.run = cTRImpl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        byte b2 = this.kind;
        CTRImpl cTRImpl = this.run;
        // The index is unboxed first, so a null index throws before any setter is called.
        int intValue = ((Integer) obj).intValue();
        switch (b2) {
            case 0:
                cTRImpl.setObjectArray(intValue, (CTObject) obj2);
                return;
            case 1:
                cTRImpl.setCommentReferenceArray(intValue, (CTMarkup) obj2);
                return;
            default:
                cTRImpl.setLastRenderedPageBreakArray(intValue, (CTEmpty) obj2);
                return;
        }
    }
}
