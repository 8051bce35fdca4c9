/*
 * Reply of browseTeamLegacySnapshotRecords: one page of a snapshot's records. Stores the records
 * as WatchItems (appended for a next page), the page, the total, whether more pages follow and the
 * snapshot's label and the team's snapshots, in the screen's state slots in loadRecords' order; shows the error otherwise.
 * Ends the refreshing flag.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RecordsPageHandler {
    public final boolean append;
    public final int page;
    public final MutableValue refreshing, items, pageNumber, total, hasMore, label, snapshots, loadError;
    public final Context context;

    public RecordsPageHandler(boolean append, int page, MutableValue refreshing, MutableValue items,
            MutableValue pageNumber, MutableValue total, MutableValue hasMore, MutableValue label,
            MutableValue snapshots, Context context, MutableValue loadError) {
        this.append = append;
        this.page = page;
        this.refreshing = refreshing;
        this.items = items;
        this.pageNumber = pageNumber;
        this.total = total;
        this.hasMore = hasMore;
        this.label = label;
        this.snapshots = snapshots;
        this.context = context;
        this.loadError = loadError;
    }

    public final void onResult(Object result, Exception e) {
        refreshing.setValue(Boolean.FALSE);
        if (e != null || !(result instanceof Map)) {
            loadError.setValue(e != null && e.getMessage() != null ? e.getMessage()
                    : context.getString(R.string.notif_network_error));
            return;
        }
        Map<?, ?> reply = (Map<?, ?>) result;
        List<Object> next = new ArrayList<>();
        if (append && items.getValue() instanceof List) {
            next.addAll((List<?>) items.getValue());
        }
        Object list = reply.get("records");
        if (list instanceof List) {
            for (Object row : (List<?>) list) {
                if (row instanceof Map) {
                    Map<?, ?> m = (Map<?, ?>) row;
                    next.add(new WatchItem(text(m, "productName"), text(m, "barcode"), text(m, "manufactureDate"),
                            text(m, "expirationDate"), text(m, "quantity"), text(m, "area")));
                }
            }
        }
        items.setValue(next);
        pageNumber.setValue(page);
        Object count = reply.get("total");
        int totalRows = count instanceof Number ? ((Number) count).intValue() : next.size();
        total.setValue(totalRows);
        hasMore.setValue(next.size() < totalRows);
        if (reply.get("snapshots") instanceof List) {
            snapshots.setValue(reply.get("snapshots"));
        }
        Object snapshotLabel = reply.get("snapshotLabel");
        if (snapshotLabel != null) {
            label.setValue(String.valueOf(snapshotLabel));
        }
    }

    private static String text(Map<?, ?> row, String key) {
        Object value = row.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
