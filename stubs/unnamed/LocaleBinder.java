/* Stand-in for Material3's date picker state factory (kind 7): makes the holder around the given picker state. */
package unnamed;

import java.util.Locale;

public final class LocaleBinder implements ActionFunction {
    public final DatePickerColors colors;
    public final DatePickerState state;
    public final Locale locale;
    public final byte kind;

    public LocaleBinder(DatePickerColors colors, DatePickerState state, Locale locale, byte kind) {
        this.colors = colors;
        this.state = state;
        this.locale = locale;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new ComposeResult(States.mutableStateOf(state));
    }
}
