/*
 * The team notification form's launched effect: loads the team's webhook config once
 * (getTeamWebhookConfig) into the form's state holders.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import kotlin.Unit;

/**
 * One instance is both the effect body (invoke) and the listener that fetchTeamWebhookConfig
 * reports back to, so the object that starts the load also writes its result into the shared state
 * holders.
 */
public final class TeamWebhookConfigEffect implements BinaryCallback, WebhookCallback {
    public final Context context;
    public final String teamId, deviceId;
    public final MutableValue isLoading, errorMessage, isSaving, error, status, selectedProvider, webhookUrl, enabled,
            days, hour, minute, remindExpired, remindExpiring, legacyEnabled, legacyState;

    public TeamWebhookConfigEffect(Context context, String teamId, String deviceId, MutableValue isLoading,
            MutableValue errorMessage, MutableValue isSaving, MutableValue error, MutableValue status,
            MutableValue selectedProvider, MutableValue webhookUrl, MutableValue enabled, MutableValue days,
            MutableValue hour, MutableValue minute, MutableValue remindExpired, MutableValue remindExpiring,
            MutableValue legacyEnabled, MutableValue legacyState, Object continuation) {
        this.context = context;
        this.teamId = teamId;
        this.deviceId = deviceId;
        this.isLoading = isLoading;
        this.errorMessage = errorMessage;
        this.isSaving = isSaving;
        this.error = error;
        this.status = status;
        this.selectedProvider = selectedProvider;
        this.webhookUrl = webhookUrl;
        this.enabled = enabled;
        this.days = days;
        this.hour = hour;
        this.minute = minute;
        this.remindExpired = remindExpired;
        this.remindExpiring = remindExpiring;
        this.legacyEnabled = legacyEnabled;
        this.legacyState = legacyState;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Loading is raised and any earlier message cleared before the request goes out, so no
        // stale error shows while waiting; onResult or onError lowers the flag again.
        isLoading.setValue(Boolean.TRUE);
        errorMessage.setValue(null);
        // Passing this as the callback routes the answer to onResult or onError below.
        TeamCloudHelper.fetchTeamWebhookConfig(context, teamId, deviceId, this);
        return Unit.INSTANCE;
    }

    @Override
    public void onResult(Map config) {
        // The loading flag drops first in every outcome, including a null config, which leaves all
        // other form values as they were.
        isLoading.setValue(Boolean.FALSE);
        if (config == null) {
            return;
        }
        Object provider = config.get("provider");
        // An empty or non-string provider keeps the form's current choice instead of clearing it.
        if (provider instanceof String && !((String) provider).isEmpty()) {
            selectedProvider.setValue(provider);
        }
        Object url = config.get("webhookUrl");
        // Unlike provider, an empty string is still copied, so a config with webhookUrl "" clears
        // the field.
        if (url instanceof String) {
            webhookUrl.setValue(url);
        }
        Object masked = config.get("webhookUrlMasked");
        if (masked instanceof String && !((String) masked).isEmpty()) {
            status.setValue(masked);
        }
        // Each flag is copied only when the map holds a real Boolean; missing keys or values of
        // other types leave the current setting.
        setFlag(enabled, config.get("enabled"));
        setFlag(remindExpired, config.get("remindExpired"));
        setFlag(remindExpiring, config.get("remindExpiring"));
        setFlag(legacyEnabled, config.get("legacyWatchEnabled"));
        readSchedule(config, days, hour, minute);
        Object lastError = config.get("lastError");
        // Any non-null lastError, whatever its type, becomes text through String.valueOf; a null
        // or absent one leaves the previous error in place.
        if (lastError != null) {
            error.setValue(String.valueOf(lastError));
        }
    }

    @Override
    public void onError(String message) {
        // On failure only the message changes; the form keeps whatever values it had.
        isLoading.setValue(Boolean.FALSE);
        errorMessage.setValue(message);
    }

    /* Reads the reminder window (days) and time of day of a notification config into the form. */
    static void readSchedule(Map<?, ?> config, MutableValue days, MutableValue hour, MutableValue minute) {
        Object expiringDays = config.get("expiringDays");
        if (expiringDays instanceof Number) {
            // Any Number is cut to an int and stored as text, since days holds a String while hour
            // and minute hold ints; for example 7.9 becomes "7".
            days.setValue(String.valueOf(((Number) expiringDays).intValue()));
        }
        Object h = config.get("reminderHour");
        if (h instanceof Number) {
            // Hour and minute are taken without a range check, so a reminderHour of 25 would be
            // stored as 25.
            hour.setValue(((Number) h).intValue());
        }
        Object m = config.get("reminderMinute");
        if (m instanceof Number) {
            minute.setValue(((Number) m).intValue());
        }
    }

    static void setFlag(MutableValue state, Object value) {
        // Null and non-Boolean values such as the string "true" are ignored, so only a genuine
        // Boolean overwrites the state.
        if (value instanceof Boolean) {
            state.setValue(value);
        }
    }
}
