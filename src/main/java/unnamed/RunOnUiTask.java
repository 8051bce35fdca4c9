/*
 * Return-rule alert after a record was saved (kind 0): a dialog naming the product, its days to
 * expiry (or days expired) and its note.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.TextUtils;

import com.example.hxhapp.MainActivity;
import com.example.hxhapp.R;

public final class RunOnUiTask implements Runnable {
    public final MainActivity activity;
    public final int daysUntil;
    public final String productName;
    public final String note;
    public final byte kind;

    public RunOnUiTask(MainActivity activity, int daysUntil, String productName, String note, byte kind) {
        this.activity = activity;
        this.daysUntil = daysUntil;
        this.productName = productName;
        this.note = note;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The task may run after the activity has started to finish, and a dialog can't be shown
        // on a window that is going away, so nothing is shown then.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        StringBuilder message = new StringBuilder(TextUtils.isEmpty(productName) ? "" : productName);
        // Integer.MAX_VALUE means there is no day count, so no date line is added. Otherwise a
        // negative value is shown as days expired: -3 gives the expired text with 3, and 5 gives
        // the days-left text with 5.
        if (daysUntil != Integer.MAX_VALUE) {
            message.append('\n').append(daysUntil < 0
                    ? activity.getString(R.string.common_expired_days, -daysUntil)
                    : activity.getString(R.string.products_days_left, daysUntil));
        }
        if (!TextUtils.isEmpty(note)) {
            message.append('\n').append(note);
        }
        // The OK button has no listener, so a tap only dismisses the dialog through AlertDialog's
        // default button handling.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.screen_settings_rule_list)
                .setMessage(message.toString())
                .setPositiveButton(R.string.ui_ok, null)
                .show();
    }
}
