/*
 * Bottom bar of the personal notification settings screen (kind 1): the save button, which hands
 * the form to NotificationConfigSaver; disabled while the config loads or saves.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.R;

import kotlin.Unit;

/**
 * Builds the save button each time it is invoked. It reads whether the form is saving or loading,
 * makes a fresh NotificationConfigSaver over the form's state holders, and hands that saver to
 * ComposeComponents.button as the click action.
 */
public final class ProviderFields implements BinaryCallback {
    public final Context context;
    public final NotificationProvider spec;
    public final MutableValue initialized, isConfigured, isSaving, errorMessage, selectedDate, isLoading, enabled,
            webhookUrl, secret, days, hour, minute, notifyFailure, remindExpired, lastSaved, error, status,
            selectedProvider;
    public final byte kind;

    /**
     * The parameter order differs from the field order: isSaving comes before isConfigured, and
     * remindExpired before notifyFailure. Callers must follow this signature, not the field list.
     */
    public ProviderFields(Context context, NotificationProvider spec, MutableValue initialized, MutableValue isSaving,
            MutableValue isConfigured, MutableValue errorMessage, MutableValue selectedDate, MutableValue isLoading,
            MutableValue enabled, MutableValue webhookUrl, MutableValue secret, MutableValue days, MutableValue hour,
            MutableValue minute, MutableValue remindExpired, MutableValue notifyFailure, MutableValue lastSaved,
            MutableValue status, MutableValue error, MutableValue selectedProvider, byte kind) {
        this.context = context;
        this.spec = spec;
        this.initialized = initialized;
        this.isConfigured = isConfigured;
        this.isSaving = isSaving;
        this.errorMessage = errorMessage;
        this.selectedDate = selectedDate;
        this.isLoading = isLoading;
        this.enabled = enabled;
        this.webhookUrl = webhookUrl;
        this.secret = secret;
        this.days = days;
        this.hour = hour;
        this.minute = minute;
        this.notifyFailure = notifyFailure;
        this.remindExpired = remindExpired;
        this.lastSaved = lastSaved;
        this.error = error;
        this.status = status;
        this.selectedProvider = selectedProvider;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        // If either flag is true the button is disabled, so a second save can't start while one
        // runs, and a save can't start while the config is still loading.
        boolean busy = NotificationSettingsUi.readBoolean(isSaving) || NotificationSettingsUi.readBoolean(isLoading);
        // A new saver is built on every composition of this bar. It receives the state holders
        // themselves rather than their current values.
        NotificationConfigSaver save = new NotificationConfigSaver(spec, context, isSaving, errorMessage, webhookUrl, secret,
                enabled, days, hour, minute, remindExpired, notifyFailure, isConfigured, lastSaved, error, status,
                selectedDate, initialized);
        // The button fills the width with 16 padding and is labelled with the ui_save string. The
        // remaining arguments are passed as null or zero.
        ComposeComponents.button(save, Mods.padding(Mods.fillMaxWidth(null), 16f), !busy, null, null, null, null, null,
                ConfigFields.label(StringResources.getText(R.string.ui_save, c)), c, 0, 0);
        return Unit.INSTANCE;
    }
}
