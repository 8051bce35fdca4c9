/* Stand-in for Material3's DatePickerColors (Material3 is not served): the picker's colours, here the theme's defaults. */
package unnamed;

public final class DatePickerColors {
}
