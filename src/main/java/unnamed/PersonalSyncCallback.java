/*
 * Result of the personal (no team) cloud sync started with the main screen; a failure lets the
 * next start try again.
 */
package unnamed;

import android.util.Log;

import com.example.hxhapp.MainActivity;
import com.example.hxhapp.parse.ParseSyncManager;

public final class PersonalSyncCallback implements ParseSyncManager.SyncCallback {
    public final MainActivity activity;

    public PersonalSyncCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        Log.i("MainActivity", "personal sync finished");
    }

    @Override
    public final void onError(String message) {
        MainActivity.cloudSyncStarted = false;
        Log.w("MainActivity", "personal sync failed: " + message);
    }
}
