/*
 * Supplies, on each get, the live count of one kind of fill child in a background fill style list,
 * with kind choosing which.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTBackgroundFillStyleListImpl;

public final class FillStyleCountSupplier implements Supplier {
    public final byte kind;
    public final CTBackgroundFillStyleListImpl list;

    public FillStyleCountSupplier(CTBackgroundFillStyleListImpl list, byte kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object get() {
        byte b = this.kind;
        CTBackgroundFillStyleListImpl list = this.list;
        // 0 to 4 pick no, gradient, pattern, solid and blip fills; any other kind counts group
        // fills, returned as a boxed Integer.
        switch (b) {
            case 0:
                return list.sizeOfNoFillArray();
            case 1:
                return list.sizeOfGradFillArray();
            case 2:
                return list.sizeOfPattFillArray();
            case 3:
                return list.sizeOfSolidFillArray();
            case 4:
                return list.sizeOfBlipFillArray();
            default:
                return list.sizeOfGrpFillArray();
        }
    }
}
