/*
 * Adapts a CTRImpl to a BiConsumer that takes an Integer index and an element and replaces the
 * array entry at that index. The kind byte picks which array.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTEmpty;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFtnEdnRef;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTObject;

public final class RunArraySetter implements BiConsumer {
    public final byte kind;
    public final CTRImpl target;

    public RunArraySetter(CTRImpl cTRImpl, byte kind) {
        this.kind = kind;
        this.target = cTRImpl;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        byte kind = this.kind;
        CTRImpl cTRImpl = this.target;
        int index = ((Integer) obj).intValue();
        // Kind 0 sets a footnote reference, 1 a page number, 2 a last rendered page break, and any
        // other value an object. obj2 is cast to the matching type, so a mismatched element throws
        // ClassCastException.
        switch (kind) {
            case 0:
                cTRImpl.setFootnoteReferenceArray(index, (CTFtnEdnRef) obj2);
                return;
            case 1:
                cTRImpl.setPgNumArray(index, (CTEmpty) obj2);
                return;
            case 2:
                cTRImpl.setLastRenderedPageBreakArray(index, (CTEmpty) obj2);
                return;
            default:
                cTRImpl.setObjectArray(index, (CTObject) obj2);
                return;
        }
    }
}
