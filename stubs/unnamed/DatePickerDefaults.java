/* Material 3's DatePickerDefaults as the screens use them: the default colours and the shared picker state. */
package unnamed;

public final class DatePickerDefaults {
    public static final DatePickerColors COLORS = new DatePickerColors();
    public static final DatePickerState STATE = new DatePickerState();

    private DatePickerDefaults() {
    }
}
