/*
 * Reads one short-valued setting from an Apache POI chart AxisOptionsRecord each time get() is
 * called, and returns it boxed as a Short. The index given at construction decides which getter
 * runs. The record is queried on every call, so a caller sees any later changes to it.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.chart.AxisOptionsRecord;

public final class AxisOptionSupplier implements Supplier {
    public final byte index;
    public final AxisOptionsRecord record;

    public AxisOptionSupplier(AxisOptionsRecord axisOptionsRecord, byte b) {
        this.index = b;
        this.record = axisOptionsRecord;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        byte index = this.index;
        AxisOptionsRecord axisOptionsRecord = this.record;
        switch (index) {
            case 0:
                return Short.valueOf(axisOptionsRecord.getMinimumCategory());
            case 1:
                return Short.valueOf(axisOptionsRecord.getMaximumCategory());
            case 2:
                return Short.valueOf(axisOptionsRecord.getMajorUnitValue());
            case 3:
                return Short.valueOf(axisOptionsRecord.getMajorUnit());
            case 4:
                return Short.valueOf(axisOptionsRecord.getMinorUnitValue());
            case 5:
                return Short.valueOf(axisOptionsRecord.getMinorUnit());
            case 6:
                return Short.valueOf(axisOptionsRecord.getBaseUnit());
            case 7:
                return Short.valueOf(axisOptionsRecord.getCrossingPoint());
            // Any index outside 0 to 7, including a negative one, lands here and returns the
            // options field; for example, index 9 yields getOptions().
            default:
                return Short.valueOf(axisOptionsRecord.getOptions());
        }
    }
}
