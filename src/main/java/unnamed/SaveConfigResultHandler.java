/*
 * Reply of savePersonalNotificationConfig: ends loading and shows the server's message on a failure
 * (the network error when it gives none); on success the saved values stay in the form and the
 * error is cleared.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.R;

public final class SaveConfigResultHandler {
    public final Context context;
    /**
     * State holders shared with the settings form. onResult writes only loading and error, so the
     * other values keep whatever the form put in them.
     */
    public final MutableValue loading, enabled, reminderSent, lastReminder, error, retry, hourPicker, time, dayPicker,
            webhookUrl, expiringDays, reminderHour, reminderMinute, remindExpired, remindExpiring;

    public SaveConfigResultHandler(Context context, MutableValue loading, MutableValue enabled, MutableValue reminderSent,
            MutableValue lastReminder, MutableValue error, MutableValue retry, MutableValue hourPicker, MutableValue time,
            MutableValue dayPicker, MutableValue webhookUrl, MutableValue expiringDays, MutableValue reminderHour,
            MutableValue reminderMinute, MutableValue remindExpired, MutableValue remindExpiring) {
        this.context = context;
        this.loading = loading;
        this.enabled = enabled;
        this.reminderSent = reminderSent;
        this.lastReminder = lastReminder;
        this.error = error;
        this.retry = retry;
        this.hourPicker = hourPicker;
        this.time = time;
        this.dayPicker = dayPicker;
        this.webhookUrl = webhookUrl;
        this.expiringDays = expiringDays;
        this.reminderHour = reminderHour;
        this.reminderMinute = reminderMinute;
        this.remindExpired = remindExpired;
        this.remindExpiring = remindExpiring;
    }

    /**
     * Success or failure is decided by e alone; result is not consulted.
     */
    public final void onResult(Object result, Exception e) {
        // Loading ends first, on both success and failure.
        loading.setValue(Boolean.FALSE);
        // Error becomes null on success, which clears any earlier message. On failure it is the
        // exception's message, or the network error string when getMessage returns null, as it
        // does for an exception built without a message.
        error.setValue(e == null ? null : e.getMessage() != null ? e.getMessage() : context.getString(R.string.notif_network_error));
    }
}
