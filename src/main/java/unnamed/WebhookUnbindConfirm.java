/*
 * Confirm button of the team form's unbind dialog: closes the dialog and unbinds the team webhook
 * (TeamWebhookUnbindTask mode 2).
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.R;

import kotlin.Unit;

/**
 * Composable body of the unbind confirm button. On each call it builds a TeamWebhookUnbindTask
 * from the captured context, ids and screen states, and renders a text button that runs that task.
 */
public final class WebhookUnbindConfirm implements BinaryCallback {
    public final Context context;
    public final String teamId, deviceId;
    public final MutableValue showDialog, dirty, errorMessage, isSaving, error, status, lastSaved, webhookUrl, secret,
            enabled;

    public WebhookUnbindConfirm(Context context, String teamId, String deviceId, MutableValue showDialog,
            MutableValue dirty, MutableValue errorMessage, MutableValue isSaving, MutableValue error,
            MutableValue status, MutableValue lastSaved, MutableValue webhookUrl, MutableValue secret,
            MutableValue enabled) {
        this.context = context;
        this.teamId = teamId;
        this.deviceId = deviceId;
        this.showDialog = showDialog;
        this.dirty = dirty;
        this.errorMessage = errorMessage;
        this.isSaving = isSaving;
        this.error = error;
        this.status = status;
        this.lastSaved = lastSaved;
        this.webhookUrl = webhookUrl;
        this.secret = secret;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        // A new task object is built on every invocation and holds the same state objects, so what
        // it does acts on the live screen states and not on copies. Mode 2 selects the unbind
        // branch.
        ActionFunction unbind = new TeamWebhookUnbindTask(showDialog, context, teamId, deviceId, isSaving, errorMessage,
                error, status, lastSaved, dirty, webhookUrl, secret, enabled, (byte) 2);
        // The button is enabled only while readFlag(isSaving) is false, so it cannot be tapped
        // again while an unbind or save is in progress. The label is resolved through the
        // composer.
        ComposeComponents.textButton(unbind, null, !ProviderSettingsKt.readFlag(isSaving), null, null, null,
                ConfigFields.label(StringResources.getText(R.string.notif_unbind_confirm_btn, c)), c, 0, 0);
        // Returns Unit because the composable lambda contract needs a value, not because of a
        // result.
        return Unit.INSTANCE;
    }
}
