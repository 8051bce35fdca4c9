/*
 * Ends the check half's splash screen: kind 0 is the first-run timeout, which also marks the download
 * as no longer awaited; kind 1 comes when the download ends. Both open the main screen once.
 */
package unnamed;

import com.example.hxhcheckapp.SplashScreenActivity;

public final class FinishSplashRunnable implements Runnable {
    public final SplashScreenActivity activity;
    public final byte kind;

    public FinishSplashRunnable(SplashScreenActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) activity.downloadStarted = false;
        activity.openMainActivity();
    }
}
