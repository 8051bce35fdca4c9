/*
 * Removes one entry by index from a bar chart's series, axis-id or series-lines list. It acts as a
 * one-argument callback that receives the boxed index, and the variant fixed at construction
 * chooses the list.
 */
package unnamed;

import java.util.function.Consumer;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBarChartImpl;

public final class BarChartRemover implements Consumer {
   public final byte variant;
   public final CTBarChartImpl chart;

   public BarChartRemover(CTBarChartImpl chart, byte variant) {
      this.variant = variant;
      this.chart = chart;
   }

   @Override
   public final void accept(Object indexArg) {
      byte variant = this.variant;
      CTBarChartImpl chart = this.chart;
      int index = (Integer) indexArg;
      // Variant 0 removes a series and 1 removes an axis id; any other value falls through to the
      // series-lines list.
      switch (variant) {
      case 0:
         chart.removeSer(index);
         return;
      case 1:
         chart.removeAxId(index);
         return;
      default:
         chart.removeSerLines(index);
         return;
      }
   }
}
