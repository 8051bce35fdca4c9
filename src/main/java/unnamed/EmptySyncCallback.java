/* Sync callback that ignores the outcome (a personal record upload that nobody waits for). */
package unnamed;

import com.example.hxhapp.parse.ParseSyncManager;

public final class EmptySyncCallback implements ParseSyncManager.SyncCallback {
    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(String message) {
    }
}
