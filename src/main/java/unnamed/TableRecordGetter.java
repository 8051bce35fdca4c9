/*
 * Supplier that reads one value from a POI TableRecord, with the kind byte choosing which. Kind 0
 * gives the range, kind 1 the flags, and kinds 2, 3 or any other value go to static TableRecord
 * helpers.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.TableRecord;

public final class TableRecordGetter implements Supplier {
    public final byte kind;
    public final TableRecord record;

    public TableRecordGetter(TableRecord tableRecord, byte b) {
        this.kind = b;
        this.record = tableRecord;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        byte b = this.kind;
        TableRecord tableRecord = this.record;
        // Any kind other than 0 to 3, including negative values, falls to the default branch.
        switch (b) {
            case 0:
                return tableRecord.getRange();
            case 1:
                return this.record.getFlags();
            case 2:
                return TableRecord.c(tableRecord);
            case 3:
                return TableRecord.b(tableRecord);
            default:
                return TableRecord.a(tableRecord);
        }
    }
}
