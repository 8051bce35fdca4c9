/*
 * Saves a personal notification setup to the Parse backend when the action fires. invoke reads
 * the current form values from the observable state holders, normalises them, and builds a
 * parameter map with device credentials and a signature. It then calls a cloud function in the
 * background and returns at once. The reply goes to a SaveConfigResultHandler that holds most of
 * the same state holders, so the UI is updated from there rather than here.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.parse.PersonalDeviceSecret;
import com.example.hxhapp.parse.RequestSigner;
import com.parse.ParseCloud;

import java.util.HashMap;
import kotlin.Unit;

public final class NotificationConfigSaver implements ActionFunction {
    /**
     * Provider entry being configured: its id becomes the provider parameter, and its
     * requiresSecret flag decides whether the secret field is read at all.
     */
    public final NotificationProvider settings;
    public final Context context;
    /**
     * Observable form and status holders shared with the UI. invoke reads some of them; the
     * retry, picker and time holders are only passed through to the result handler.
     */
    public final MutableValue loadingState;
    public final MutableValue errorState;
    public final MutableValue webhookUrlState;
    public final MutableValue secretState;
    public final MutableValue enabledState;
    public final MutableValue expiringDaysState;
    public final MutableValue reminderHourState;
    public final MutableValue reminderMinuteState;
    public final MutableValue remindExpiredState;
    public final MutableValue remindExpiringState;
    public final MutableValue reminderSentState;
    public final MutableValue lastReminderState;
    public final MutableValue retryState;
    public final MutableValue hourPickerState;
    public final MutableValue timeState;
    public final MutableValue dayPickerState;

    public NotificationConfigSaver(NotificationProvider settings, Context context, MutableValue loadingState, MutableValue errorState,
                                   MutableValue webhookUrlState, MutableValue secretState, MutableValue enabledState,
                                   MutableValue expiringDaysState, MutableValue reminderHourState, MutableValue reminderMinuteState,
                                   MutableValue remindExpiredState, MutableValue remindExpiringState,
                                   MutableValue reminderSentState, MutableValue lastReminderState, MutableValue retryState,
                                   MutableValue hourPickerState, MutableValue timeState, MutableValue dayPickerState) {
        this.settings = settings;
        this.context = context;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.webhookUrlState = webhookUrlState;
        this.secretState = secretState;
        this.enabledState = enabledState;
        this.expiringDaysState = expiringDaysState;
        this.reminderHourState = reminderHourState;
        this.reminderMinuteState = reminderMinuteState;
        this.remindExpiredState = remindExpiredState;
        this.remindExpiringState = remindExpiringState;
        this.reminderSentState = reminderSentState;
        this.lastReminderState = lastReminderState;
        this.retryState = retryState;
        this.hourPickerState = hourPickerState;
        this.timeState = timeState;
        this.dayPickerState = dayPickerState;
    }

    /**
     * Runs on the calling thread up to the cloud call and returns Unit straight away, so the
     * outcome arrives later through the callback. State values are cast directly, so a null hour
     * or flag, or a value of another type, throws before anything is sent.
     */
    @Override
    public final Object invoke() {
        int hour;
        int minute;
        // Set before the request so the UI can show progress. It is not reset here; it is handed
        // to the result handler along with the other holders.
        loadingState.setValue(true);
        errorState.setValue(null);
        String provider = settings.id;
        String webhookUrl = StringUtils.trim((String) webhookUrlState.getValue()).toString();
        // Providers without a secret send an empty string instead of whatever the field holds.
        String secret = settings.requiresSecret ? StringUtils.trim((String) secretState.getValue()).toString() : "";
        boolean enabled = NotificationSettingsUi.readBoolean(enabledState);
        Integer parsedDays = StringUtils2.parseInt((String) expiringDaysState.getValue());
        // Unparseable input falls back to 7 days, and numbers are clamped to 1..365, so "0"
        // becomes 1, "500" becomes 365 and "30" stays 30.
        int expiringDays = parsedDays != null ? RangeUtils.clamp(parsedDays.intValue(), 1, 365) : 7;
        // The hour is sent as read, while the minute below is reduced to 0 or 30: 15 becomes 0 and
        // 45 becomes 30.
        hour = ((Number) reminderHourState.getValue()).intValue();
        // Minutes are snapped to the half hour
        minute = ((Number) reminderMinuteState.getValue()).intValue() < 30 ? 0 : 30;
        boolean remindExpired = ((Boolean) remindExpiredState.getValue()).booleanValue();
        boolean remindExpiring = ((Boolean) remindExpiringState.getValue()).booleanValue();
        Context context = this.context;
        SaveConfigResultHandler callback = new SaveConfigResultHandler(context, loadingState, enabledState, reminderSentState, lastReminderState, 
                errorState, retryState, hourPickerState, timeState, dayPickerState, webhookUrlState, 
                expiringDaysState, reminderHourState, reminderMinuteState, remindExpiredState, remindExpiringState);
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceId", DeviceIds.get(context));
        params.put("deviceSecret", PersonalDeviceSecret.getOrCreateSecret(context));
        params.put("provider", provider);
        if (webhookUrl != null) params.put("webhookUrl", webhookUrl);
        if (secret != null) params.put("secret", secret);
        params.put("enabled", enabled);
        params.put("expiringDays", expiringDays);
        params.put("reminderHour", hour);
        params.put("reminderMinute", minute);
        params.put("remindExpired", remindExpired);
        params.put("remindExpiring", remindExpiring);
        // Signing comes after every field has been put, so the map is complete when the signer
        // receives it.
        RequestSigner.attachSignature(context, params);
        ParseCloud.callFunctionInBackground("savePersonalNotificationConfig", params, new UnbindResultCallback(callback, (byte)1));
        return Unit.INSTANCE;
    }
}
