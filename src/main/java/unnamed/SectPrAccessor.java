/*
 * Function from an Integer index to a header or footer reference on one CTSectPrImpl: kind 0 gets
 * a footer reference at that index, kind 1 inserts one, kind 2 gets a header reference, and every
 * other kind inserts one. A null input fails on unboxing.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSectPrImpl;

public final class SectPrAccessor implements Function {
    public final byte kind;
    public final CTSectPrImpl sectPr;

    public SectPrAccessor(CTSectPrImpl sectPr, byte kind) {
        this.kind = kind;
        this.sectPr = sectPr;
    }

    @Override
    public final Object apply(Object value) {
        byte kind = this.kind;
        CTSectPrImpl sectPr = this.sectPr;
        int intValue = ((Integer) value).intValue();
        switch (kind) {
            case 0:
                return sectPr.getFooterReferenceArray(intValue);
            case 1:
                return sectPr.insertNewFooterReference(intValue);
            case 2:
                return sectPr.getHeaderReferenceArray(intValue);
            default:
                return sectPr.insertNewHeaderReference(intValue);
        }
    }
}
