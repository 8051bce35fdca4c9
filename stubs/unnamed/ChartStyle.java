/* How the month chart formats its dates (Material 3's DatePickerFormatter): the chart takes the default formats, so it holds no settings. */
package unnamed;

public final class ChartStyle {
}
