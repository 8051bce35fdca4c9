/*
 * Removes one fill entry, by index, from a drawing fill style list. The type byte picks which fill
 * kind is removed, so one class serves six removal callbacks.
 */
package unnamed;

import java.util.function.Consumer;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTFillStyleListImpl;

public final class FillStyleRemover implements Consumer {
    public final byte type;
    public final CTFillStyleListImpl fillStyleList;

    public FillStyleRemover(CTFillStyleListImpl cTFillStyleListImpl, byte type) {
        this.type = type;
        this.fillStyleList = cTFillStyleListImpl;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        byte type = this.type;
        CTFillStyleListImpl cTFillStyleListImpl = this.fillStyleList;
        // The argument must be an Integer index; a null or any other type fails here before
        // anything is removed.
        int intValue = ((Integer) obj).intValue();
        switch (type) {
            // Types 0 to 4 map to solid, blip, gradient, no and group fills.
            case 0:
                cTFillStyleListImpl.removeSolidFill(intValue);
                return;
            case 1:
                cTFillStyleListImpl.removeBlipFill(intValue);
                return;
            case 2:
                cTFillStyleListImpl.removeGradFill(intValue);
                return;
            case 3:
                cTFillStyleListImpl.removeNoFill(intValue);
                return;
            case 4:
                cTFillStyleListImpl.removeGrpFill(intValue);
                return;
            // Every type above 4 removes a pattern fill.
            default:
                cTFillStyleListImpl.removePattFill(intValue);
                return;
        }
    }
}
