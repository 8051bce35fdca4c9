/*
 * Puts off reading one of two short values from an Apache POI DefaultRowHeightRecord until get()
 * runs.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.DefaultRowHeightRecord;

/** Supplies the option flags or the row height of a DefaultRowHeightRecord. */
public final class RowHeightSupplier implements Supplier {
    public final byte mode;
    public final DefaultRowHeightRecord record;

    public RowHeightSupplier(DefaultRowHeightRecord rec, byte mode) {
        this.mode = mode;
        this.record = rec;
    }

    @Override
    public final Object get() {
        // Mode 0 returns the option flags boxed as a Short; every other mode, negative ones
        // included, returns the row height.
        switch (mode) {
            case 0:
                return Short.valueOf(record.getOptionFlags());
            default:
                return Short.valueOf(record.getRowHeight());
        }
    }
}
