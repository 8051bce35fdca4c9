/*
 * Stored progress of an interrupted cloud sync, kept in its own preferences file; reset forgets it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class SyncProgressStore {
    public static SyncProgressStore instance;
    public final SharedPreferences prefs;

    public SyncProgressStore(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("sync_progress", Context.MODE_PRIVATE);
    }

    public static synchronized SyncProgressStore getInstance(Context context) {
        if (instance == null) instance = new SyncProgressStore(context);
        return instance;
    }

    public final void reset() {
        prefs.edit().clear().apply();
    }
}
