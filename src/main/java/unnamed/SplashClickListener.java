/*
 * Click handler for the privacy dialog's buttons, with the button chosen by kind. Kind 0 accepts
 * the policy and any other kind declines it; both first dismiss the dialog.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import com.example.hxhapp.SplashScreenActivity;

public final class SplashClickListener implements View.OnClickListener {
    public final byte kind;
    public final SplashScreenActivity activity;

    public SplashClickListener(SplashScreenActivity splashScreenActivity, byte kind) {
        this.kind = kind;
        this.activity = splashScreenActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte kind = this.kind;
        SplashScreenActivity activity = this.activity;
        switch (kind) {
            // Accepting saves privacy_policy_accepted as true and then opens the main screen.
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            case 0:
                int i = SplashScreenActivity.NONE;
                activity.privacyDialog.dismiss();
                ((SharedPreferences) ValueHolder3.getInstance(activity).value).edit().putBoolean("privacy_policy_accepted", true).apply();
                activity.navigateToMain();
                break;
            // Declining saves nothing and calls finishAffinity, which closes this activity and
            // those below it in the task that share its affinity.
            default:
                int i2 = SplashScreenActivity.NONE;
                activity.privacyDialog.dismiss();
                activity.finishAffinity();
                break;
        }
    }
}
