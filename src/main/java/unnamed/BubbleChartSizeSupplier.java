/*
 * Supplier of a count from a CTBubbleChartImpl, returned as a boxed Integer. Kind 0 gives the
 * number of axis ids, and any other kind gives the number of series.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBubbleChartImpl;

public final class BubbleChartSizeSupplier implements Supplier {
   public final byte kind;
   public final CTBubbleChartImpl chart;

   public BubbleChartSizeSupplier(CTBubbleChartImpl chart, byte kind) {
      this.kind = kind;
      this.chart = chart;
   }

   @Override
   public final Object get() {
      byte kind = this.kind;
      CTBubbleChartImpl chart = this.chart;
      int size;
      switch (kind) {
         case 0:
            size = chart.sizeOfAxIdArray();
            break;
         default:
            size = chart.sizeOfSerArray();
            break;
      }
      return size;
   }
}
