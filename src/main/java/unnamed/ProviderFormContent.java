/*
 * Bottom bar of the team notification form (kind 1): the save button, which sends the form through
 * ProviderSettingsKt.submitWebhookConfig; disabled while the config loads or saves.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.R;

import kotlin.Unit;

/**
 * Each invocation builds a completion listener and a save action, and binds them to a full-width
 * button labelled with the ui_save text. The action passes the form's holders and onSaved to
 * ProviderSettingsKt.submitWebhookConfig. onSaved clears dirty, marks the config as configured and
 * stamps lastSaved; when it runs is up to submitWebhookConfig.
 */
public final class ProviderFormContent implements BinaryCallback {
    public final Context context;
    public final String teamId, deviceId;
    public final NotificationProvider provider;
    public final MutableValue isConfigured, dirty, isSaving, errorMessage, lastSaved, isLoading, enabled, webhookUrl,
            secret, days, hour, minute, remindExpired, remindExpiring, error, status, selectedProvider, legacyEnabled,
            legacyState;
    public final byte kind;

    public ProviderFormContent(Context context, String teamId, String deviceId, NotificationProvider provider,
            MutableValue isConfigured, MutableValue dirty, MutableValue isSaving, MutableValue errorMessage,
            MutableValue lastSaved, MutableValue isLoading, MutableValue enabled, MutableValue webhookUrl,
            MutableValue secret, MutableValue days, MutableValue hour, MutableValue minute, MutableValue remindExpired,
            MutableValue remindExpiring, MutableValue error, MutableValue status, MutableValue selectedProvider,
            MutableValue legacyEnabled, MutableValue legacyState, byte kind) {
        this.context = context;
        this.teamId = teamId;
        this.deviceId = deviceId;
        this.provider = provider;
        this.isConfigured = isConfigured;
        this.dirty = dirty;
        this.isSaving = isSaving;
        this.errorMessage = errorMessage;
        this.lastSaved = lastSaved;
        this.isLoading = isLoading;
        this.enabled = enabled;
        this.webhookUrl = webhookUrl;
        this.secret = secret;
        this.days = days;
        this.hour = hour;
        this.minute = minute;
        this.remindExpired = remindExpired;
        this.remindExpiring = remindExpiring;
        this.error = error;
        this.status = status;
        this.selectedProvider = selectedProvider;
        this.legacyEnabled = legacyEnabled;
        this.legacyState = legacyState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        // The button is disabled while saving or loading, so a tap can't start a second submit or
        // send the form before its values have loaded.
        boolean busy = ProviderSettingsKt.readFlag(isSaving) || ProviderSettingsKt.readFlag(isLoading);
        // getText needs the composer, so the label is read here during composition and captured
        // for onSaved, which may run outside composition.
        String savedText = StringResources.getText(R.string.ui_save, c);
        WebhookSaveListener onSaved = () -> {
            dirty.setValue(Boolean.FALSE);
            isConfigured.setValue(Boolean.TRUE);
            // The stamp is the save label, a space, and the current time in the device locale's
            // default time style.
            lastSaved.setValue(savedText + " " + java.text.DateFormat.getTimeInstance().format(new java.util.Date()));
        };
        ActionFunction save = () -> {
            // Holders are passed rather than values, so the submit works on the form as it stands
            // at the moment of the tap.
            ProviderSettingsKt.submitWebhookConfig(provider, context, teamId, deviceId, isSaving, errorMessage, webhookUrl,
                    secret, enabled, days, hour, minute, remindExpired, remindExpiring, isConfigured, dirty, lastSaved,
                    error, status, selectedProvider, legacyEnabled, onSaved);
            return Unit.INSTANCE;
        };
        ComposeComponents.button(save, Mods.padding(Mods.fillMaxWidth(null), 16f), !busy, null, null, null, null, null,
                ConfigFields.label(savedText), c, 0, 0);
        return Unit.INSTANCE;
    }
}
