/*
 * Reply of browseTeamLegacySnapshotRecords: one page of a snapshot's records. Stores the records
 * as WatchItems (appended for a next page), the page, the total and the snapshot's label; shows
 * the error otherwise. Ends the refreshing flag.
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
    public final MutableValue refreshing, snapshotLabel, recentBarcode, historyFilter, currentPage, totalCount, records,
            loadError;
    public final Context context;

    public RecordsPageHandler(boolean append, int page, MutableValue refreshing, MutableValue snapshotLabel,
            MutableValue recentBarcode, MutableValue historyFilter, MutableValue currentPage, MutableValue totalCount,
            MutableValue records, Context context, MutableValue loadError) {
        this.append = append;
        this.page = page;
        this.refreshing = refreshing;
        this.snapshotLabel = snapshotLabel;
        this.recentBarcode = recentBarcode;
        this.historyFilter = historyFilter;
        this.currentPage = currentPage;
        this.totalCount = totalCount;
        this.records = records;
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
        if (append && records.getValue() instanceof List) {
            next.addAll((List<?>) records.getValue());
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
        records.setValue(next);
        currentPage.setValue(page);
        Object total = reply.get("total");
        totalCount.setValue(total instanceof Number ? ((Number) total).intValue() : next.size());
        Object label = reply.get("snapshotLabel");
        if (label != null) {
            snapshotLabel.setValue(String.valueOf(label));
        }
    }

    private static String text(Map<?, ?> row, String key) {
        Object value = row.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
