/*
 * Defers one read of an AbstractEscherOptRecord until get is called, with kind choosing which
 * read: 0 calls the static c, 1 asks isContainerRecord, and any other value returns the escher
 * properties.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.ddf.AbstractEscherOptRecord;

public final class EscherOptSupplier implements Supplier {
    public final byte kind;
    public final AbstractEscherOptRecord record;

    public EscherOptSupplier(AbstractEscherOptRecord abstractescheroptrecord, byte kind) {
        this.kind = kind;
        this.record = abstractescheroptrecord;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case (byte) 0:
                return AbstractEscherOptRecord.c(record);
            case (byte) 1:
                // The boolean is boxed to Boolean, since get returns Object.
                return record.isContainerRecord();
            default:
                return record.getEscherProperties();
        }
    }
}
