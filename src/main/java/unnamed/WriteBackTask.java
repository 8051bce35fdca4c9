/*
 * Stores the cloud object id and version that an upload returned on the local batch row, then
 * records the sync fingerprint so the echo of this change from the live query is ignored.
 */
package unnamed;

import android.content.SharedPreferences;

import com.example.hxhapp.MainActivity;

public final class WriteBackTask implements Runnable {
    public final MainActivity activity;
    public final long localId;
    public final String objectId;
    public final long version;
    public final String teamId;
    public final long cloudVersion;

    public WriteBackTask(MainActivity activity, long localId, String objectId, long version, String teamId, long cloudVersion) {
        this.activity = activity;
        this.localId = localId;
        this.objectId = objectId;
        this.version = version;
        this.teamId = teamId;
        this.cloudVersion = cloudVersion;
    }

    @Override
    public final void run() {
        try {
            BatchRecord record = activity.batchDao.getById(localId);
            if (record == null) return;
            record.setObjectId(objectId);
            record.setVersion(Math.max(version, cloudVersion));
            activity.batchDao.update(record);
            SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName() + "_preferences", 0);
            String userId = prefs.getString("user_id", "");
            if (!userId.isEmpty()) {
                activity.saveFingerprint(Math.max(version, cloudVersion), userId, teamId);
            }
        } catch (Exception e) {
            android.util.Log.e("MainActivity", "writeBackCloudIdentity failed: " + e.getMessage(), e);
        }
    }
}
