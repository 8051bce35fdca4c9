/*
 * Holds the observable values of a notification settings screen and fills them from a config map.
 * applyConfig clears the loading flag, then either marks the settings unconfigured for a null map
 * or copies each known key, ignoring values of the wrong type and applying defaults to missing
 * numbers and flags. showError also clears loading and sets a message, falling back to a localized
 * network error string. Enabled reminders additionally switch personal sync on.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.R;
import com.example.hxhapp.parse.ParseSyncManager;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class NotificationSettingsState {
    public final Context context;

    /**
     * Set false by both applyConfig and showError; nothing here sets it true.
     */
    public final MutableValue isLoading;

    /**
     * True exactly when the last applied map was non-null.
     */
    public final MutableValue isConfigured;

    public final MutableValue lastReminderStatus;

    public final MutableValue lastReminderError;

    public final MutableValue provider;

    public final MutableValue webhookUrl;

    public final MutableValue enabled;

    /**
     * Holds a String, unlike reminderHour and reminderMinute, which hold Integers.
     */
    public final MutableValue expiringDays;

    public final MutableValue reminderHour;

    public final MutableValue reminderMinute;

    public final MutableValue remindExpired;

    public final MutableValue remindExpiring;

    public final MutableValue errorMessage;

    public NotificationSettingsState(Context context, MutableValue isLoading, MutableValue isConfigured, MutableValue lastReminderStatus, MutableValue lastReminderError, MutableValue provider, MutableValue webhookUrl, MutableValue enabled, MutableValue expiringDays, MutableValue reminderHour, MutableValue reminderMinute, MutableValue remindExpired, MutableValue remindExpiring, MutableValue errorMessage) {
        this.context = context;
        this.isLoading = isLoading;
        this.isConfigured = isConfigured;
        this.lastReminderStatus = lastReminderStatus;
        this.lastReminderError = lastReminderError;
        this.provider = provider;
        this.webhookUrl = webhookUrl;
        this.enabled = enabled;
        this.expiringDays = expiringDays;
        this.reminderHour = reminderHour;
        this.reminderMinute = reminderMinute;
        this.remindExpired = remindExpired;
        this.remindExpiring = remindExpiring;
        this.errorMessage = errorMessage;
    }

    /**
     * Populates the state values from the given config map.
     */
    public final void applyConfig(Map map) {
        this.isLoading.setValue(Boolean.FALSE);
        boolean isString = false;
        // A null map resets only the configured flag and the last status and error; provider,
        // webhook and the schedule values keep what they held.
        if (map == null) {
            this.isConfigured.setValue(Boolean.FALSE);
            this.lastReminderStatus.setValue(null);
            this.lastReminderError.setValue(null);
        } else {
            this.isConfigured.setValue(Boolean.TRUE);
            Object providerValue = map.get("provider");
            if (!(providerValue instanceof String)) {
                providerValue = null;
            }
            String providerId = (String) providerValue;
            // A missing, non-string or unknown provider leaves the previous provider value in
            // place.
            if (providerId != null) {
                // Only accept providers that appear in the known provider list.
                Iterable providers = (Iterable) NotificationSettingsUi.PROVIDERS;
                // An empty collection skips the search; any iterable that is not a Collection is
                // always iterated.
                if (!(providers instanceof Collection) || !((Collection) providers).isEmpty()) {
                    Iterator iterator = providers.iterator();
                    while (iterator.hasNext()) {
                        // Ids are compared with equals, so case matters, and the first match stops
                        // the search.
                        if (((ProviderSpec) iterator.next()).id.equals(providerId)) {
                            this.provider.setValue(providerId);
                            break;
                        }
                    }
                }
            }
            Object webhookValue = map.get("webhookUrl");
            if (!(webhookValue instanceof String)) {
                webhookValue = null;
            }
            String webhook = (String) webhookValue;
            // A missing or non-string webhook keeps the earlier URL instead of clearing it.
            if (webhook != null) {
                this.webhookUrl.setValue(webhook);
            }
            // Only an actual Boolean TRUE enables reminders; the string "true" or an absent key
            // gives false.
            this.enabled.setValue(Objects2.equal(map.get("enabled"), Boolean.TRUE));
            Object daysValue = map.get("expiringDays");
            if (!(daysValue instanceof Number)) {
                daysValue = null;
            }
            Number days = (Number) daysValue;
            // A missing or non-numeric value defaults to 7, and intValue truncates fractions, so
            // 3.9 becomes "3".
            this.expiringDays.setValue(String.valueOf(days != null ? days.intValue() : 7));
            Object hourValue = map.get("reminderHour");
            if (!(hourValue instanceof Number)) {
                hourValue = null;
            }
            Number hour = (Number) hourValue;
            // The hour defaults to 8 and the minute below to 30, so a map without them gives 8:30;
            // numbers present are taken as given.
            this.reminderHour.setValue(Integer.valueOf(hour != null ? hour.intValue() : 8));
            Object minuteValue = map.get("reminderMinute");
            if (!(minuteValue instanceof Number)) {
                minuteValue = null;
            }
            Number minute = (Number) minuteValue;
            this.reminderMinute.setValue(Integer.valueOf(minute != null ? minute.intValue() : 30));
            // Both remind flags default to true only when the key is absent; any present value
            // other than Boolean TRUE, including a string, gives false.
            this.remindExpired.setValue(map.get("remindExpired") != null ? Objects2.equal(map.get("remindExpired"), Boolean.TRUE) : true);
            this.remindExpiring.setValue(map.get("remindExpiring") != null ? Objects2.equal(map.get("remindExpiring"), Boolean.TRUE) : true);
            Object statusValue = map.get("lastReminderStatus");
            if (!(statusValue instanceof String)) {
                statusValue = null;
            }
            // Status and error are overwritten on every call and become null when absent or not
            // strings.
            this.lastReminderStatus.setValue((String) statusValue);
            Object errorValue = map.get("lastReminderError");
            if (errorValue instanceof String) {
                isString = true;
            }
            if (!isString) {
                errorValue = null;
            }
            this.lastReminderError.setValue((String) errorValue);
            // Enabled settings switch personal sync on, while disabled ones leave sync as it was.
            if (((Boolean) this.enabled.getValue()).booleanValue()) {
                ParseSyncManager.setPersonalSyncEnabled(this.context, true);
            }
        }
    }

    public final void showError(String message) {
        this.isLoading.setValue(Boolean.FALSE);
        // A null message falls back to the notif_network_error string resource.
        this.errorMessage.setValue(message != null ? message : this.context.getString(R.string.notif_network_error));
    }
}
