/* Stand-in for Material3's date picker state restorer (kind 16): rebuilds the holder around the picker state from a saved value. */
package unnamed;

import java.util.Locale;

public final class LocaleCallback implements ConfigAction {
    public final DatePickerState state;
    public final Locale locale;
    public final byte kind;

    public LocaleCallback(DatePickerState state, Locale locale, byte kind) {
        this.state = state;
        this.locale = locale;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object saved) {
        return new ComposeResult(States.mutableStateOf(state));
    }
}
