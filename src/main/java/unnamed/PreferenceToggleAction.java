/*
 * Selects one option of a settings choice row: stores the option's key in the row's state and in
 * both preference files. Kind 0 is the date picker style, 1 the quantity save mode, 2 the
 * quantity import mode.
 */
package unnamed;

import android.content.SharedPreferences;

import kotlin.Unit;

public final class PreferenceToggleAction implements ActionFunction {
    private static final String[] KEYS = {"date_picker_style", "quantity_save_mode", "quantity_import_mode"};

    public final String value;
    public final MutableValue state;
    public final SharedPreferences preferences;
    public final SharedPreferences secondPreferences;
    public final byte kind;

    public PreferenceToggleAction(String value, MutableValue state, SharedPreferences preferences, SharedPreferences secondPreferences,
            byte kind) {
        this.value = value;
        this.state = state;
        this.preferences = preferences;
        this.secondPreferences = secondPreferences;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.setValue(value);
        for (SharedPreferences prefs : new SharedPreferences[]{preferences, secondPreferences}) {
            if (prefs != null) prefs.edit().putString(KEYS[kind], value).apply();
        }
        return Unit.INSTANCE;
    }
}
