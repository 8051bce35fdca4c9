/*
 * Supplies one value from a SeriesTextRecord, chosen by mode: 0 gives getId, 1 gives
 * SeriesTextRecord.a applied to the record, and any other mode gives getText.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.chart.SeriesTextRecord;

public final class SeriesTextSupplier implements Supplier {
    public final byte mode;

    public final SeriesTextRecord record;

    public SeriesTextSupplier(SeriesTextRecord instance, byte proceed) {
        this.mode = proceed;
        this.record = instance;
    }

    @Override
    public final Object get() {
        byte proceed = this.mode;
        SeriesTextRecord instance = this.record;
        // The record is read on every get call, not when the supplier is built.
        switch (proceed) {
            case 0:
                return instance.getId();
            case 1:
                return SeriesTextRecord.a(instance);
            default:
                return instance.getText();
        }
    }
}
