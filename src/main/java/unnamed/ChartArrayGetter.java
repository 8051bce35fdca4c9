/*
 * Turns a CTPlotAreaImpl from the XMLBeans chart schema into a Function from an Integer position
 * to one plot-area child element. The mode set at construction picks which child list is used. The
 * get...Array calls read the element already at that position, and the insertNew... calls create a
 * new element there and return it, so one function type serves both lookup and insertion.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPlotAreaImpl;

public final class ChartArrayGetter implements Function {
   /**
    * Modes 0 to 28 map to the cases below; any other value, negative ones included, falls to
    * getBarChartArray.
    */
   public final byte mode;
   public final CTPlotAreaImpl plotArea;

   public ChartArrayGetter(CTPlotAreaImpl plotArea, byte mode) {
      this.mode = mode;
      this.plotArea = plotArea;
   }

   public final Object apply(Object argument) {
      byte selector = this.mode;
      CTPlotAreaImpl area = this.plotArea;
      // The argument must be an Integer: null fails with NullPointerException on unboxing, and any
      // other type fails with ClassCastException.
      int index = (Integer)argument;
      switch(selector) {
      case 0:
         return area.getBubbleChartArray(index);
      case 1:
         return area.getStockChartArray(index);
      case 2:
         return area.insertNewStockChart(index);
      case 3:
         return area.getBar3DChartArray(index);
      case 4:
         return area.insertNewBar3DChart(index);
      case 5:
         return area.getValAxArray(index);
      case 6:
         return area.insertNewValAx(index);
      case 7:
         return area.getCatAxArray(index);
      case 8:
         return area.insertNewCatAx(index);
      case 9:
         return area.insertNewBubbleChart(index);
      case 10:
         return area.getSurfaceChartArray(index);
      case 11:
         return area.insertNewSurfaceChart(index);
      case 12:
         return area.getRadarChartArray(index);
      case 13:
         return area.insertNewRadarChart(index);
      case 14:
         return area.getLineChartArray(index);
      case 15:
         return area.insertNewLineChart(index);
      case 16:
         return area.getPie3DChartArray(index);
      case 17:
         return area.insertNewPie3DChart(index);
      case 18:
         return area.getDateAxArray(index);
      case 19:
         return area.insertNewDateAx(index);
      case 20:
         return area.getLine3DChartArray(index);
      case 21:
         return area.insertNewLine3DChart(index);
      case 22:
         return area.getDoughnutChartArray(index);
      case 23:
         return area.getSurface3DChartArray(index);
      case 24:
         return area.insertNewSurface3DChart(index);
      case 25:
         return area.getScatterChartArray(index);
      case 26:
         return area.insertNewScatterChart(index);
      case 27:
         return area.getOfPieChartArray(index);
      case 28:
         return area.insertNewOfPieChart(index);
      // For example, mode 29 and mode -1 both return getBarChartArray(index).
      default:
         return area.getBarChartArray(index);
      }
   }
}
