/*
 * Adapts a CTNumFmtsImpl to a Function taking an Integer index. Mode 0 returns the existing numFmt
 * element at that index; any other mode inserts a new one there and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTNumFmtsImpl;

public final class NumFmtFunction implements Function {
    public final byte mode;
    public final CTNumFmtsImpl numFmts;

    public NumFmtFunction(CTNumFmtsImpl numFmts, byte b) {
        this.mode = b;
        this.numFmts = numFmts;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // A null or non-Integer input throws before any mode is checked.
        int index = ((Integer) obj).intValue();
        switch (this.mode) {
            case 0:
                return this.numFmts.getNumFmtArray(index);
            default:
                return this.numFmts.insertNewNumFmt(index);
        }
    }
}
