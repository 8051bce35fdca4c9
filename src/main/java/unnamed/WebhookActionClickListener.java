/*
 * Test (0), send-now (1) and diagnose (2) buttons of the webhook reminder dialog: the form is
 * saved first, then the matching cloud function runs through MemberActionHandler.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import com.example.hxhapp.ui.member.MemberManagementActivity;

/**
 * Reads the whole webhook form on each click and hands it to sendReminder, together with a
 * follow-up action that runs the chosen cloud call inside withSession. The kind byte is turned
 * into MemberActionHandler's mode before the call, so the three dialog buttons differ only in that
 * mode.
 */
public final class WebhookActionClickListener implements View.OnClickListener {
    public final MemberManagementActivity activity;
    public final Switch enabled;
    public final Spinner provider;
    public final EditText url;
    public final EditText secret;
    public final EditText days;
    public final CheckBox expired;
    public final CheckBox expiring;
    public final byte kind;

    public WebhookActionClickListener(MemberManagementActivity activity, Switch enabled, Spinner provider, EditText url,
            EditText secret, EditText days, CheckBox expired, CheckBox expiring, byte kind) {
        this.activity = activity;
        this.enabled = enabled;
        this.provider = provider;
        this.url = url;
        this.secret = secret;
        this.days = days;
        this.expired = expired;
        this.expiring = expiring;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // MemberActionHandler modes: 1 sends now, 2 diagnoses, 3 (any other) tests the webhook.
        final byte mode = kind == 1 ? (byte) 1 : kind == 2 ? (byte) 2 : (byte) 3;
        // Arguments go in the order enabled, provider name, secret, url, days, expired, expiring,
        // with the secret before the url, so this order must keep matching sendReminder's
        // parameters. The provider is sent as a name looked up from the spinner position, days
        // passes as raw unparsed text, and the lambda captures the final mode.
        activity.sendReminder(enabled.isChecked(), MemberManagementActivity.providerName(provider.getSelectedItemPosition()),
                secret.getText().toString(), url.getText().toString(), days.getText().toString(),
                expired.isChecked(), expiring.isChecked(),
                () -> activity.withSession(new MemberActionHandler(activity, mode), null));
    }
}
