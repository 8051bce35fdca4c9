/*
 * BiConsumer that writes one element into a radar chart at an integer position. Kind 0 replaces an
 * axis-id entry, and any other kind replaces a series entry.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.drawingml.x2006.chart.CTRadarSer;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTUnsignedInt;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTRadarChartImpl;

public final class RadarChartSetter implements BiConsumer {
   public final byte kind;
   public final CTRadarChartImpl chart;

   public RadarChartSetter(CTRadarChartImpl chart, byte kind) {
      this.kind = kind;
      this.chart = chart;
   }

   @Override
   public final void accept(Object index, Object element) {
      byte kind = this.kind;
      CTRadarChartImpl chart = this.chart;
      // The index must be a boxed Integer, and the element must match the array type chosen by
      // kind; otherwise the cast throws ClassCastException.
      int position = (Integer)index;
      switch (kind) {
         case 0:
            chart.setAxIdArray(position, (CTUnsignedInt)element);
            break;
         default:
            chart.setSerArray(position, (CTRadarSer)element);
      }

   }
}
