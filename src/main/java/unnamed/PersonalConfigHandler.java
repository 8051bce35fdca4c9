/*
 * Reply of getPersonalNotificationConfig: fills the settings screen's holders from the stored
 * config (the keys savePersonalNotificationConfig sends), or shows the error; ends loading.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.R;

import java.util.Map;

public final class PersonalConfigHandler {
    public final Context context;
    public final MutableValue isLoading, isSaving, error, status, selectedProvider, webhookUrl, enabled, days, hour,
            minute, notifyFailure, remindExpired, errorMessage;

    public PersonalConfigHandler(Context context, MutableValue isLoading, MutableValue isSaving, MutableValue error,
            MutableValue status, MutableValue selectedProvider, MutableValue webhookUrl, MutableValue enabled,
            MutableValue days, MutableValue hour, MutableValue minute, MutableValue notifyFailure,
            MutableValue remindExpired, MutableValue errorMessage) {
        this.context = context;
        this.isLoading = isLoading;
        this.isSaving = isSaving;
        this.error = error;
        this.status = status;
        this.selectedProvider = selectedProvider;
        this.webhookUrl = webhookUrl;
        this.enabled = enabled;
        this.days = days;
        this.hour = hour;
        this.minute = minute;
        this.notifyFailure = notifyFailure;
        this.remindExpired = remindExpired;
        this.errorMessage = errorMessage;
    }

    public final void onResult(Object result, Exception e) {
        isLoading.setValue(Boolean.FALSE);
        if (e != null) {
            errorMessage.setValue(context.getString(R.string.notif_network_error));
            return;
        }
        Map<?, ?> reply = result instanceof Map ? (Map<?, ?>) result : null;
        Object nested = reply != null ? reply.get("config") : null;
        Map<?, ?> config = nested instanceof Map ? (Map<?, ?>) nested : reply;
        if (config == null) {
            return;
        }
        Object provider = config.get("provider");
        if (provider instanceof String && !((String) provider).isEmpty()) {
            selectedProvider.setValue(provider);
        }
        Object url = config.get("webhookUrl");
        if (url instanceof String) {
            webhookUrl.setValue(url);
        }
        setFlag(enabled, config.get("enabled"));
        setFlag(remindExpired, config.get("remindExpired"));
        setFlag(notifyFailure, config.get("remindExpiring"));
        readSchedule(config, days, hour, minute);
        Object lastStatus = config.get("lastStatus");
        if (lastStatus != null) {
            status.setValue(String.valueOf(lastStatus));
        }
        Object lastError = config.get("lastError");
        if (lastError != null) {
            error.setValue(String.valueOf(lastError));
        }
    }

    /* Reads the reminder window (days) and time of day of a notification config into the form. */
    static void readSchedule(Map<?, ?> config, MutableValue days, MutableValue hour, MutableValue minute) {
        Object expiringDays = config.get("expiringDays");
        if (expiringDays instanceof Number) {
            days.setValue(String.valueOf(((Number) expiringDays).intValue()));
        }
        Object h = config.get("reminderHour");
        if (h instanceof Number) {
            hour.setValue(((Number) h).intValue());
        }
        Object m = config.get("reminderMinute");
        if (m instanceof Number) {
            minute.setValue(((Number) m).intValue());
        }
    }

    static void setFlag(MutableValue state, Object value) {
        if (value instanceof Boolean) {
            state.setValue(value);
        }
    }
}
