/*
 * Exposes one field of an Apache POI WINDOW2 record as a Supplier. The byte selector, fixed at
 * construction, picks which getter runs on each get() call.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.WindowTwoRecord;

public final class WindowTwoValueSupplier implements Supplier {
    public final byte selector;
    public final WindowTwoRecord windowRecord;

    public WindowTwoValueSupplier(WindowTwoRecord windowTwoRecord, byte selector) {
        this.selector = selector;
        this.windowRecord = windowTwoRecord;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        byte selector = this.selector;
        WindowTwoRecord windowTwoRecord = this.windowRecord;
        // Selectors 0 to 5 map to options, top row, left column, header color, page-break zoom and
        // normal zoom. Any other value returns the reserved field.
        switch (selector) {
            case 0:
                return windowTwoRecord.getOptions();
            case 1:
                return windowTwoRecord.getTopRow();
            case 2:
                return windowTwoRecord.getLeftCol();
            case 3:
                return windowTwoRecord.getHeaderColor();
            case 4:
                return windowTwoRecord.getPageBreakZoom();
            case 5:
                return windowTwoRecord.getNormalZoom();
            default:
                return windowTwoRecord.getReserved();
        }
    }
}
