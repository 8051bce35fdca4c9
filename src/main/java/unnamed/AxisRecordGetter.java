/*
 * Supplier that reads one field of an Apache POI chart AxisRecord on each get call. The field is
 * picked by the selector byte fixed at construction.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.chart.AxisRecord;

public final
    class AxisRecordGetter
        implements Supplier {
        public final byte selector;
		public final AxisRecord r;

        public AxisRecordGetter(AxisRecord r, byte selector) {
            super();
            this.selector = selector;
			this.r = r;
        }

        @Override
        public final Object get() {
            switch (selector) {
                case 0 : return r.getAxisType();
                case 1 : return r.getReserved1();
                case 2 : return r.getReserved2();
                case 3 : return r.getReserved3();
                // Any selector outside 0 to 3, including negative bytes, returns reserved4.
                default : return r.getReserved4();
            }
        }
    }
