/*
 * Consumer that removes one entry, by integer index, from a Word numbering part. Mode 0 removes an
 * abstract numbering definition, mode 1 a picture bullet, and any other mode a numbering instance.
 */
package unnamed;

import java.util.function.Consumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTNumberingImpl;

public final class NumberingRemover implements Consumer {
    public final byte mode;
    public final CTNumberingImpl numbering;

    public NumberingRemover(CTNumberingImpl numbering, byte mode) {
        this.mode = mode;
        this.numbering = numbering;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object value) {
        byte mode = this.mode;
        CTNumberingImpl numbering = this.numbering;
        // Only Integer values are accepted: anything else fails the cast, and null fails unboxing.
        int intValue = ((Integer) value).intValue();
        switch (mode) {
            case 0:
                numbering.removeAbstractNum(intValue);
                return;
            case 1:
                numbering.removeNumPicBullet(intValue);
                return;
            default:
                numbering.removeNum(intValue);
                return;
        }
    }
}
