/*
 * Confirm of the notification settings' unbind dialog: closes the dialog, clears the webhook URL,
 * secret and last send date, turns the reminder off, clears error and status, and marks the form
 * dirty so that the next save stores the unbound config.
 */
package unnamed;

import android.content.Context;

public final class SubmitAction implements ActionFunction {
    public final MutableValue showDialog, dirty, errorMessage, isSaving, error, status, selectedDate, webhookUrl,
            secret, enabled;
    public final Context context;

    public SubmitAction(MutableValue showDialog, Context context, MutableValue dirty, MutableValue errorMessage,
            MutableValue isSaving, MutableValue error, MutableValue status, MutableValue selectedDate,
            MutableValue webhookUrl, MutableValue secret, MutableValue enabled) {
        this.showDialog = showDialog;
        this.context = context;
        this.dirty = dirty;
        this.errorMessage = errorMessage;
        this.isSaving = isSaving;
        this.error = error;
        this.status = status;
        this.selectedDate = selectedDate;
        this.webhookUrl = webhookUrl;
        this.secret = secret;
        this.enabled = enabled;
    }

    @Override
    public Object invoke() {
        showDialog.setValue(Boolean.FALSE);
        webhookUrl.setValue("");
        secret.setValue("");
        selectedDate.setValue(null);
        enabled.setValue(Boolean.FALSE);
        errorMessage.setValue(null);
        error.setValue(null);
        status.setValue(null);
        dirty.setValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}
