/*
 * Once the privacy dialog is shown, binds its agree and disagree buttons to SplashClickListener
 * (kind 0 accepts, kind 1 declines), so a click does not close the dialog on its own.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.hxhapp.SplashScreenActivity;

public final class PrivacyDialogShowListener implements DialogInterface.OnShowListener {
    public final SplashScreenActivity activity;

    public PrivacyDialogShowListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        activity.privacyDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new SplashClickListener(activity, (byte) 0));
        activity.privacyDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new SplashClickListener(activity, (byte) 1));
    }
}
