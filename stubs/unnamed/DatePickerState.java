/* Stand-in for Material3's DatePickerState: the picked date in UTC milliseconds (observable), null while none is picked. */
package unnamed;

public final class DatePickerState {
    public final MutableValue selectedDateMillis = States.mutableStateOf(null);

    public Long getSelectedDateMillis() {
        return (Long) selectedDateMillis.getValue();
    }
}
