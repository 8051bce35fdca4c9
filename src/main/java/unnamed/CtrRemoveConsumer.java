/*
 * Adapts one of four CTRImpl removal methods to a Consumer, chosen by mode: 0 page numbers, 1
 * deleted instruction text, 2 last rendered page breaks, anything else objects.
 */
package unnamed;

import java.util.function.Consumer;

import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;

public final class CtrRemoveConsumer implements Consumer {

    public final byte mode;
    public final CTRImpl target;

    public CtrRemoveConsumer(CTRImpl target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (mode) {
            case 0:
                // Every branch needs an Integer index; another type throws ClassCastException.
                target.removePgNum(((Integer) obj).intValue());
                break;
            case 1:
                target.removeDelInstrText(((Integer) obj).intValue());
                break;
            case 2:
                target.removeLastRenderedPageBreak(((Integer) obj).intValue());
                break;
            default:
                target.removeObject(((Integer) obj).intValue());
                break;
        }
    }
}
