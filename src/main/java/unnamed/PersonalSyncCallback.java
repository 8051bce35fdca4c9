/*
 * Result of the personal (no team) cloud sync started with the main screen; a failure lets the
 * next start try again. When the server refuses this device's new key or secret (after a
 * reinstall), the main screen asks for the personal recovery code to rebind it.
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
        if (message != null && (message.contains("DEVICE_KEY_CHANGED") || message.contains("DEVICE_SECRET_MISMATCH"))) {
            activity.runOnUiThread(new MainActivityTask(activity, (byte) 14));
        }
    }
}
