/*
 * Per-team record of the last cloud sync time, kept in its own preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SyncStatusStore {
    public static SyncStatusStore instance;
    public final SharedPreferences prefs;

    public SyncStatusStore(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("sync_status", Context.MODE_PRIVATE);
    }

    public static synchronized SyncStatusStore getInstance(Context context) {
        if (instance == null) instance = new SyncStatusStore(context);
        return instance;
    }

    /** "从未同步" (never synced) when the team has no recorded sync. */
    public final String getLastSyncText(String teamId) {
        long time = prefs.getLong("last_sync_" + teamId, 0L);
        if (time <= 0L) return "\u4ece\u672a\u540c\u6b65";
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    public final void reset() {
        prefs.edit().clear().apply();
    }
}
