/*
 * Exposes reads of an EscherDggRecord as a Supplier. Each kind byte yields a deferred getter for
 * one value of the record.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.ddf.EscherDggRecord;

public final class DggRecordSupplier implements Supplier {
    public final byte kind;
    public final EscherDggRecord target;

    public DggRecordSupplier(EscherDggRecord escherDggRecord, byte kind) {
        this.kind = kind;
        this.target = escherDggRecord;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        byte kind = this.kind;
        EscherDggRecord escherDggRecord = this.target;
        // Kinds 0 and 1 call the static methods d and c with the record. Kinds 2 to 4 read shape
        // id max, cluster count and shapes saved, and any other kind reads drawings saved.
        switch (kind) {
            case 0:
                return EscherDggRecord.d(escherDggRecord);
            case 1:
                return EscherDggRecord.c(escherDggRecord);
            case 2:
                return escherDggRecord.getShapeIdMax();
            case 3:
                return escherDggRecord.getNumIdClusters();
            case 4:
                return escherDggRecord.getNumShapesSaved();
            default:
                return escherDggRecord.getDrawingsSaved();
        }
    }
}
