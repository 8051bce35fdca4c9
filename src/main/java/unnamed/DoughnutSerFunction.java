/*
 * Adapts a CTDoughnutChartImpl into a Function over an Integer index. Type 0 reads the series at
 * that index with getSerArray, and any other type inserts a new series there with insertNewSer. A
 * non-Integer argument fails the cast.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTDoughnutChartImpl;

public final class DoughnutSerFunction implements Function {
    public final byte type;
    public final CTDoughnutChartImpl impl;

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return this.impl.getSerArray(((Integer) obj).intValue());
            default:
                return this.impl.insertNewSer(((Integer) obj).intValue());
        }
    }

    public DoughnutSerFunction(CTDoughnutChartImpl cTDoughnutChartImpl, byte b) {
        this.type = b;
        this.impl = cTDoughnutChartImpl;
    }
}
