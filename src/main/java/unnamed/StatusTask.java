/*
 * Shows a LAN sync status line on the sync screen (kind 0), or an error line that is also toasted
 * (kind 1).
 */
package unnamed;

import android.widget.Toast;

import com.example.hxhapp.EnhancedLanSyncActivity;

public final class StatusTask implements Runnable {
    public final SessionManager2 owner;
    public final String text;
    public final byte kind;

    public StatusTask(SessionManager2 owner, String text, byte kind) {
        this.owner = owner;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void run() {
        EnhancedLanSyncActivity activity = (EnhancedLanSyncActivity) owner.target;
        activity.showStatus(text);
        if (kind == 1) {
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        }
    }
}
