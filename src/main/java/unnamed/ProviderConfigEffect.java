/*
 * The notification settings screen's launched effect: loads this device's personal notification
 * config once into the screen's state holders.
 */
package unnamed;

import android.content.Context;

/**
 * Holds the thirteen state holders in one fixed order. When invoked, it passes them by position to
 * NotificationSettingsUi.loadPersonalConfig and returns Unit.
 */
public final class ProviderConfigEffect implements BinaryCallback {
    public final Context context;
    public final MutableValue[] states;

    public ProviderConfigEffect(Context context, MutableValue isLoading, MutableValue errorMessage, MutableValue isSaving,
            MutableValue error, MutableValue status, MutableValue selectedProvider, MutableValue webhookUrl,
            MutableValue enabled, MutableValue days, MutableValue hour, MutableValue minute, MutableValue notifyFailure,
            MutableValue remindExpired, Object continuation) {
        this.context = context;
        // The array order is the argument order of loadPersonalConfig: index 0 is isLoading and
        // index 12 is remindExpired. Inserting a holder shifts every later index that invoke
        // reads.
        this.states = new MutableValue[]{isLoading, errorMessage, isSaving, error, status, selectedProvider, webhookUrl,
                enabled, days, hour, minute, notifyFailure, remindExpired};
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        MutableValue[] s = states;
        // Neither the scope nor the continuation is used, and each invoke makes a full load call.
        NotificationSettingsUi.loadPersonalConfig(context, s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9],
                s[10], s[11], s[12]);
        return kotlin.Unit.INSTANCE;
    }
}
