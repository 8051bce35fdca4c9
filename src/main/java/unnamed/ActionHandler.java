/*
 * Click handlers. Kind 17 (an expandable card): flips expanded, reports it to onResult and runs
 * onClick. Kind 22 (a time dialog's confirm): hands the chosen hour and minute to the callback and
 * closes the dialog.
 */
package unnamed;

public final class ActionHandler implements ActionFunction {
    public final Object first;
    public final Object second;
    public final MutableValue state;
    public final byte kind;

    public ActionHandler(Object first, Object second, MutableValue state, byte kind) {
        this.first = first;
        this.second = second;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 22) {
            TimeOfDaySettings time = (TimeOfDaySettings) second;
            ((BinaryCallback) first).invoke(time.getHour(), time.getMinute());
            state.setValue(Boolean.FALSE);
        } else {
            boolean expanded = !Boolean.TRUE.equals(state.getValue());
            state.setValue(expanded);
            ((ConfigAction) first).invoke(expanded);
            ((ActionFunction) second).invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
