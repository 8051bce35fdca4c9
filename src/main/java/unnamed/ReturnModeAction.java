/* Selects the return match mode ("fuzzy" or "exact"): stores it in the state and in the default preferences. */
package unnamed;

import android.content.Context;

import kotlin.Unit;

public final class ReturnModeAction implements ActionFunction {
    public final String mode;
    public final Context context;
    public final BooleanState state;
    public final byte kind;

    public ReturnModeAction(String mode, Context context, BooleanState state, byte kind) {
        this.mode = mode;
        this.context = context;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ((MutableValue) state).setValue(mode);
        PreferencesHelper.defaultPreferences(context).edit().putString("return_match_mode", mode).apply();
        return Unit.INSTANCE;
    }
}
