/*
 * Reports the outcome of rebinding this device with a personal recovery code back on the main
 * activity's thread: a success snackbar, or an alert with the error.
 */
package unnamed;

import com.example.hxhapp.MainActivity;

public final class RebindCallback {
    public final MainActivity activity;
    public final MainActivity context;

    public RebindCallback(MainActivity activity) {
        this.activity = activity;
        this.context = activity;
    }

    public void onSuccess() {
        activity.runOnUiThread(new PendingLoadTask(this, (byte) 5));
    }

    public void onError(String message) {
        activity.runOnUiThread(new TaskRunnable2(this, message, (byte) 16));
    }
}
