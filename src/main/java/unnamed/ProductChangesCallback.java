/*
 * Answer of the getProductChanges cloud function: {changes, latestVersion, hasMore}. Applies the
 * changes on the sync executor, stores the version reached and pulls the next page while the
 * server has more; a failed call is retried up to three times.
 */
package unnamed;

import android.util.Log;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each instance handles one page of changes after sinceVersion, and its fields never change. A
 * retry or the next page goes out as a new requestChanges call on the manager.
 */
public final class ProductChangesCallback implements FunctionCallback<Object> {
    public final IncrementalSyncManager manager;
    public final SyncCallback callback;
    public final long sinceVersion;
    public final String teamId;
    /**
     * Counts the failures already retried for this page and is reset to 0 when the next page is
     * requested.
     */
    public final int retryCount;
    public final String userId;
    public final String deviceId;

    public ProductChangesCallback(IncrementalSyncManager manager, SyncCallback callback, long sinceVersion,
            String teamId, int retryCount, String userId, String deviceId) {
        this.manager = manager;
        this.callback = callback;
        this.sinceVersion = sinceVersion;
        this.teamId = teamId;
        this.retryCount = retryCount;
        this.userId = userId;
        this.deviceId = deviceId;
    }

    @Override
    public void done(final Object result, ParseException e) {
        if (e != null) {
            Log.w("IncrementalSync", "getProductChanges 失败: " + e.getMessage());
            // If the first request passes 0, this allows the first call plus three retries; a
            // failure at count 3 goes to onError.
            if (retryCount < 3) {
                manager.requestChanges(teamId, userId, deviceId, sinceVersion, retryCount + 1, callback);
            } else {
                callback.onError();
            }
            return;
        }
        ((ExecutorService) manager.fourth).execute(() -> {
            try {
                JSONArray changes = null;
                long latest = sinceVersion;
                boolean hasMore = false;
                // A map carries paging data. A bare list is taken as the changes alone, so latest
                // stays at sinceVersion and no further page is requested.
                if (result instanceof Map) {
                    JSONObject response = new JSONObject((Map) result);
                    changes = response.optJSONArray("changes");
                    latest = response.optLong("latestVersion", sinceVersion);
                    hasMore = response.optBoolean("hasMore", false);
                } else if (result instanceof List) {
                    changes = new JSONArray((List) result);
                }
                if (changes != null && changes.length() > 0) manager.applyChanges(changes);
                // Requests another page only if the server also moved past sinceVersion. hasMore
                // with latestVersion 10 on a request from 10 stops here instead of fetching the
                // same page again.
                boolean more = hasMore && latest > sinceVersion;
                // The third argument is true only on the last page.
                manager.saveSyncState(teamId, latest, !more);
                if (more) {
                    manager.requestChanges(teamId, userId, deviceId, latest, 0, callback);
                } else {
                    callback.onSuccess();
                }
            } catch (Exception ex) {
                Log.e("IncrementalSync", "应用增量变更失败", ex);
                callback.onError();
            }
        });
    }
}
