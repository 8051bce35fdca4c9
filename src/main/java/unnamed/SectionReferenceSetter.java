/*
 * Adapts one CTSectPrImpl to a BiConsumer that takes an Integer index and a CTHdrFtrRef, and
 * stores the reference at that index in the footer or header reference list.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHdrFtrRef;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSectPrImpl;

public final class SectionReferenceSetter implements BiConsumer {
    public final byte mode;
    public final CTSectPrImpl section;

    public SectionReferenceSetter(CTSectPrImpl section, byte mode) {
        this.mode = mode;
        this.section = section;
    }

    // Mode 0 sets a footer reference, any other mode a header reference.
    @Override
    public final void accept(Object obj, Object obj2) {
        byte mode = this.mode;
        CTSectPrImpl section = this.section;
        // Both arguments are cast, so a non-Integer index or a non-CTHdrFtrRef value throws
        // ClassCastException, and a null index throws on unboxing.
        int index = ((Integer) obj).intValue();
        CTHdrFtrRef ref = (CTHdrFtrRef) obj2;
        switch (mode) {
            case 0:
                section.setFooterReferenceArray(index, ref);
                return;
            default:
                section.setHeaderReferenceArray(index, ref);
                return;
        }
    }
}
