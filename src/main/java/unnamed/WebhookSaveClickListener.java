/*
 * Save button of the webhook reminder dialog: sends the form to saveTeamWebhookConfig and
 * closes the dialog once the save succeeds.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import com.example.hxhapp.ui.member.MemberManagementActivity;

/**
 * Holds the dialog's input views and, on a tap, reads them all at once and hands the values to the
 * activity's sendReminder together with a way to close the dialog. No value is checked or parsed
 * here, so any validation is left to sendReminder.
 */
public final class WebhookSaveClickListener implements View.OnClickListener {
    public final MemberManagementActivity activity;
    public final Switch enabled;
    public final Spinner provider;
    public final EditText url;
    public final EditText secret;
    public final EditText days;
    public final CheckBox expired;
    public final CheckBox expiring;
    public final InviteDialog dialog;

    public WebhookSaveClickListener(MemberManagementActivity activity, Switch enabled, Spinner provider, EditText url,
            EditText secret, EditText days, CheckBox expired, CheckBox expiring, InviteDialog dialog) {
        this.activity = activity;
        this.enabled = enabled;
        this.provider = provider;
        this.url = url;
        this.secret = secret;
        this.days = days;
        this.expired = expired;
        this.expiring = expiring;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The spinner position goes through providerName to become a provider name. The secret is
        // passed before the URL to follow sendReminder's parameter order. The days field goes
        // through as raw text. dialog::dismiss is passed as a callback and not called here, so the
        // dialog closes only if sendReminder invokes it.
        activity.sendReminder(enabled.isChecked(), MemberManagementActivity.providerName(provider.getSelectedItemPosition()),
                secret.getText().toString(), url.getText().toString(), days.getText().toString(),
                expired.isChecked(), expiring.isChecked(), dialog::dismiss);
    }
}
