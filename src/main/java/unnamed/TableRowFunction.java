/*
 * Function mapping an Integer index onto a table row's cells: kind 0 fetches the existing cell at
 * that index, and any other kind inserts a new cell at that position and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTableRowImpl;

public final class TableRowFunction implements Function {
    public final byte kind;
    public final CTTableRowImpl row;

    public TableRowFunction(CTTableRowImpl list, byte kind) {
        super();
        this.kind = kind;
        this.row = list;
    }

    @Override  // java.util.function.Function
    public final Object apply(Object value) {
        Object cell;
        byte currentKind = this.kind;
        CTTableRowImpl currentRow = this.row;
        // The argument must be a non-null Integer, or the cast or unboxing throws before the row
        // is touched.
        int index = ((int)(((Integer)value)));
        switch(currentKind) {
            case 0: {
                cell = currentRow.getTcArray(index);
                break;
            }
            default: {
                cell = currentRow.insertNewTc(index);
                break;
            }
        }

        return cell;
    }
}
