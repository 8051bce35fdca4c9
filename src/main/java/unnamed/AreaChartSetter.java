/*
 * Writes one element into a 3D area chart's series array or axis-id array at a given index. It
 * acts as a two-argument callback whose first argument is the boxed index. The variant byte, fixed
 * at construction, picks which array is written.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.drawingml.x2006.chart.CTAreaSer;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTUnsignedInt;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTArea3DChartImpl;

public final class AreaChartSetter implements BiConsumer {
   public final byte variant;
   public final CTArea3DChartImpl chart;

   public AreaChartSetter(CTArea3DChartImpl chart, byte variant) {
      this.variant = variant;
      this.chart = chart;
   }

   @Override
   public final void accept(Object indexArg, Object value) {
      byte variant = this.variant;
      CTArea3DChartImpl chart = this.chart;
      int index = (Integer) indexArg;
      // Any nonzero variant expects a CTAreaSer, and zero expects a CTUnsignedInt axis id; a value
      // of the other type fails the cast.
      if (variant != 0) {
         chart.setSerArray(index, (CTAreaSer) value);
      } else {
         chart.setAxIdArray(index, (CTUnsignedInt) value);
      }

   }
}
