/* Material 3's DatePickerColors as the screens hold them: the theme's defaults, which the served picker takes itself. */
package unnamed;

public final class DatePickerColors {
}
