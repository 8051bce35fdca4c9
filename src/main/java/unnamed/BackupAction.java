/* The return-alert switch: stores the new flag in its state and in the default preferences. */
package unnamed;

import android.content.Context;

import kotlin.Unit;

public final class BackupAction implements ChangeCallback {
    public final Context context;
    public final MutableValue state;
    public final byte kind;

    public BackupAction(Context context, MutableValue state, byte kind) {
        this.context = context;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object enabled) {
        state.setValue(enabled);
        PreferencesHelper.defaultPreferences(context).edit().putBoolean("return_alert_enabled", Boolean.TRUE.equals(enabled)).apply();
        return Unit.INSTANCE;
    }
}
