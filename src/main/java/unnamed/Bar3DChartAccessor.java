/*
 * Function over one CTBar3DChartImpl, selected by kind. For an Integer index, kind 0 returns the
 * axis id at that index, 1 inserts a new axis id there, 2 returns the series, and any other kind
 * inserts a new series.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBar3DChartImpl;

public final class Bar3DChartAccessor implements Function {
   public final byte kind;
   public final CTBar3DChartImpl chart;

   public Bar3DChartAccessor(CTBar3DChartImpl chart, byte kind) {
      this.kind = kind;
      this.chart = chart;
   }

   @Override
   public final Object apply(Object value) {
      byte kind = this.kind;
      CTBar3DChartImpl chart = this.chart;
      // A non-Integer input throws ClassCastException, and null throws NullPointerException on
      // unboxing.
      int index = (Integer)value;
      switch (kind) {
         case 0:
            return chart.getAxIdArray(index);
         case 1:
            return chart.insertNewAxId(index);
         case 2:
            return chart.getSerArray(index);
         default:
            return chart.insertNewSer(index);
      }
   }
}
