/*
 * Two posted tasks by kind: 1 shows a message on the LAN sync screen's status line; 0 reports
 * that a font request of a ConfigBuilder failed with its status code.
 */
package unnamed;

import android.util.Log;

import com.example.hxhapp.LanSyncActivity;

public final class StatusRunnable implements Runnable {
    public final byte kind;
    public final Object target;
    public final Object value;

    public StatusRunnable(LanSyncActivity activity, String message, byte kind) {
        this.kind = kind;
        this.target = activity;
        this.value = message;
    }

    public StatusRunnable(byte kind, ConfigBuilder builder, int status) {
        this.kind = kind;
        this.target = builder;
        this.value = status;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            LanSyncActivity activity = (LanSyncActivity) target;
            if (activity.statusText != null) activity.statusText.setText((String) value);
        } else {
            Log.w("FontRequest", "font request failed with status " + value);
        }
    }
}
