/*
 * Maps an Integer index to an xf entry of a cell-style list. Mode 0 reads the existing entry at
 * that index, and any other mode inserts a new entry there and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellStyleXfsImpl;

public final class CellStyleXfsFunction implements Function {
    public final byte mode;
    public final CTCellStyleXfsImpl impl;

    public CellStyleXfsFunction(CTCellStyleXfsImpl impl, byte mode) {
        this.mode = mode;
        this.impl = impl;
    }

    @Override
    public final Object apply(Object obj) {
        byte switchingField = this.mode;
        CTCellStyleXfsImpl impl = this.impl;
        // The argument must be an Integer: a null throws NullPointerException on unboxing, and any
        // other type throws ClassCastException.
        int index = (Integer) obj;
        switch (switchingField) {
            case 0:
                return impl.getXfArray(index);
            default:
                return impl.insertNewXf(index);
        }
    }
}
