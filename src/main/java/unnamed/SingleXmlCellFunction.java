/*
 * Wraps a CTSingleXmlCellsImpl as a Function of an int index: kind 0 returns the single XML cell
 * array for it, and any other kind inserts a new cell there.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSingleXmlCellsImpl;

public final class SingleXmlCellFunction implements Function {
    
    public final byte kind;
    public final CTSingleXmlCellsImpl cells;
    
    public SingleXmlCellFunction(final CTSingleXmlCellsImpl cellList, final byte kind) {
        super();
        this.kind = kind;
        this.cells = cellList;
    }
    
    @Override
    public final Object apply(final Object arg) {
        switch (kind) {
            default:
                return cells.insertNewSingleXmlCell((int)arg);
            case 0:
                return cells.getSingleXmlCellArray((int)arg);
        }
    }
}
