/*
 * Supplier reading one FtrHeader property chosen by mode: 0 gives the record type and 1 the
 * grbitFrt value, both boxed as Short, and any other mode the associated range. The header is read
 * on every get call, not captured at construction.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.common.FtrHeader;

public final class FtrHeaderSupplier implements Supplier {
    public final byte mode;
    public final FtrHeader header;

    public FtrHeaderSupplier(FtrHeader ftrHeader, byte mode) {
        this.mode = mode;
        this.header = ftrHeader;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        FtrHeader header = this.header;
        switch (this.mode) {
            case 0: {
                return Short.valueOf(header.getRecordType());
            }
            case 1: {
                return Short.valueOf(header.getGrbitFrt());
            }
            default: {
                return header.getAssociatedRange();
            }
        }
    }
}
