/* After a web login was confirmed (kind 17), closes the scanner with the outcome. */
package unnamed;

import android.app.Activity;

import com.example.hxhapp.WebLoginScannerActivity;

public final class RefreshRunnable implements Runnable {
    public final WebLoginScannerActivity activity;
    public final byte kind;

    public RefreshRunnable(WebLoginScannerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        activity.setResult(activity.alreadyConfirmed ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        activity.finish();
    }
}
