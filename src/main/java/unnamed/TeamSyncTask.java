/*
 * Uploads a just-saved record to its team in the background: the batch with the team, uploader
 * and whether the uploader is an admin. Device, user and times are kept for the upload's log.
 */
package unnamed;

import android.util.Log;

import com.example.hxhapp.MainActivity;
import com.example.hxhapp.parse.ParseSyncManager;

public final class TeamSyncTask implements Runnable {
    public final MainActivity activity;
    public final BatchRecord batch;
    public final String teamId;
    public final String userName;
    public final boolean isAdmin;
    public final String deviceId;
    public final String userId;
    public final long createdAt;
    public final long queuedAt;

    public TeamSyncTask(MainActivity activity, BatchRecord batch, String teamId, String userName, boolean isAdmin, String deviceId, String userId, long createdAt, long queuedAt) {
        this.activity = activity;
        this.batch = batch;
        this.teamId = teamId;
        this.userName = userName;
        this.isAdmin = isAdmin;
        this.deviceId = deviceId;
        this.userId = userId;
        this.createdAt = createdAt;
        this.queuedAt = queuedAt;
    }

    @Override
    public void run() {
        ParseSyncManager.getInstance(activity).uploadSingleBatch(batch, teamId, userName, isAdmin, new ParseSyncManager.SyncCallback() {
            @Override
            public void onSuccess() {
                Log.d("TeamSyncTask", "uploaded record of " + userId + " from " + deviceId);
            }

            @Override
            public void onError(String message) {
                Log.w("TeamSyncTask", "team upload failed: " + message);
            }
        });
    }
}
