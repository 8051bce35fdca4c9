/*
 * Parse cloud-function callback of the team watch screen, run on the main thread: kind 5 hands a
 * record page (or the error) to its ProductListUpdater2; kind 7 ends an add-items request (ProductDraft): on
 * success the sent list is cleared and the lists reload, else the error is shown.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.example.hxhapp.R;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.Map;

public final class RecordsCallback implements FunctionCallback<Object> {
    public final Object handler;
    public final Context context;
    public final byte kind;

    public RecordsCallback(Object handler, Context context, byte kind) {
        this.handler = handler;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void done(Object result, ParseException e) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (kind == 5) {
                ProductListUpdater2 page = (ProductListUpdater2) handler;
                if (e != null) {
                    page.onError(e.getMessage());
                } else {
                    page.onResult(result instanceof Map ? (Map) result : null);
                }
                return;
            }
            ProductDraft draft = (ProductDraft) handler;
            TeamWatchScreens.resetFlag((MutableValue) draft.viewMode);
            if (e != null) {
                ((MutableValue) draft.historyFilter).setValue(e.getMessage() != null ? e.getMessage()
                        : context.getString(R.string.notif_network_error));
                return;
            }
            boolean fromWatch = TeamWatchScreens.isLoadingMore((MutableValue) draft.selectedItems);
            ((SnapshotStateList) (fromWatch ? draft.watchItems : draft.historyItems)).clear();
            TeamWatchScreens.refreshRecords(context, (String) draft.teamId, (String) draft.deviceId,
                    (MutableValue) draft.searchQuery, (SnapshotStateList) draft.snapshots, (SnapshotStateList) draft.items,
                    (MutableValue) draft.historyFilter, true);
        });
    }
}
