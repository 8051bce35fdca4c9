/*
 * Source switch of the team watch list: browse the team's snapshots, or the one-tap sync of this
 * device's batches of the team. Choosing the one-tap sync loads those batches once, in the
 * background, as watch items with per-area counts; a failure goes to the local error line.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * Draws a row of two buttons that switch the team watch list between snapshot browsing and the
 * team's batches stored in the local database. The mode value decides which button gets the
 * selected flag, and the loading value disables both. Choosing the local source calls loadLocal
 * only while records is empty. That worker fills records and counts, or error, from a background
 * thread.
 */
public final class WatchSourceContent implements ComposeLambda {
    public final Context context;
    public final String teamId, deviceId;
    public final MutableValue collapsed, loading, mode, addedFilter, expiryFilter, search, message, snapshotId, records,
            counts, error, label;
    public final SnapshotStateList chosen;

    public WatchSourceContent(Context context, String teamId, String deviceId, MutableValue collapsed,
            MutableValue loading, SnapshotStateList chosen, MutableValue mode, MutableValue addedFilter,
            MutableValue expiryFilter, MutableValue search, MutableValue message, MutableValue snapshotId,
            MutableValue records, MutableValue counts, MutableValue error, MutableValue label) {
        this.context = context;
        this.teamId = teamId;
        this.deviceId = deviceId;
        this.collapsed = collapsed;
        this.loading = loading;
        this.chosen = chosen;
        this.mode = mode;
        this.addedFilter = addedFilter;
        this.expiryFilter = expiryFilter;
        this.search = search;
        this.message = message;
        this.snapshotId = snapshotId;
        this.records = records;
        this.counts = counts;
        this.error = error;
        this.label = label;
    }

    @Override
    public Object invoke(Object scope, Object c, Object changed) {
        Composer composer = (Composer) c;
        // mode true means the local batch view and false the snapshot view; both flags are read
        // once per composition and captured by the buttons below.
        boolean local = (Boolean) mode.getValue();
        boolean idle = !(Boolean) loading.getValue();
        HeaderContent.row(composer, 0x7a30, Mods.padding(Mods.fillMaxWidth(null), 16f, 4f, 0), () -> {
            // The snapshot button gets !local and the one-tap button gets local, so exactly one of
            // the two is passed true.
            HeaderContent.button(composer, StringResources.getText(R.string.event_log_lbl_snapshot, composer), idle,
                    !local, () -> {
                        mode.setValue(Boolean.FALSE);
                        // Both buttons clear message when switching, so a notice from one source
                        // does not stay under the other.
                        message.setValue(null);
                        return Unit.INSTANCE;
                    });
            Spacers.spacer(composer, Mods.width(null, 8f));
            HeaderContent.button(composer, StringResources.getText(R.string.team_legacy_onetap_btn, composer), idle,
                    local, () -> {
                        mode.setValue(Boolean.TRUE);
                        message.setValue(null);
                        // Loads only when records is empty, so switching back and forth reuses the
                        // earlier result; a team with no usable batches leaves records empty and
                        // loads again on the next switch.
                        if (((List) records.getValue()).isEmpty()) loadLocal();
                        return Unit.INSTANCE;
                    });
        });
        return Unit.INSTANCE;
    }

    private void loadLocal() {
        // error is cleared on the calling thread before the worker starts, so an old failure
        // disappears as soon as a reload begins.
        error.setValue(null);
        // The query runs on a new plain thread; its results reach the screen only through the
        // state values it writes.
        new Thread(() -> {
            try {
                List<BatchRecord> batches = AppDatabase.getInstance(context).getProductBatchDao().getByTeamId(teamId);
                List<WatchItem> items = new ArrayList<>();
                Map<String, Map<String, Object>> perArea = new LinkedHashMap<>();
                for (BatchRecord b : batches) {
                    // Deleted batches are skipped entirely, so they count toward neither the items
                    // nor the area totals.
                    if (b.deleted) continue;
                    // Null fields become empty strings, so a batch with no area is grouped under
                    // the empty area key; quantity is turned into text.
                    String area = b.area != null ? b.area : "";
                    String expiry = b.expirationDate != null ? b.expirationDate : "";
                    items.add(new WatchItem(b.productName != null ? b.productName : "", b.barcode != null ? b.barcode : "",
                            b.manufactureDate != null ? b.manufactureDate : "", expiry, String.valueOf(b.quantity), area));
                    // perArea is a LinkedHashMap, so areas keep the order of their first batch;
                    // each entry is a small map holding area, count and earliest expiry.
                    Map<String, Object> count = perArea.get(area);
                    if (count == null) {
                        count = new LinkedHashMap<>();
                        count.put("area", area);
                        count.put("count", 0);
                        count.put("expirationDate", expiry);
                        perArea.put(area, count);
                    }
                    // Example: three batches in the same area take its count from 0 to 1, 2 and
                    // then 3.
                    count.put("count", (Integer) count.get("count") + 1);
                    String earliest = (String) count.get("expirationDate");
                    // The earliest expiry is kept by plain string comparison, so dates must share
                    // one sortable text format; an empty expiry never replaces a value. Example
                    // for one area with expiries "", "B", "A": the start value is "", then "B"
                    // replaces the empty value, then "A" < "B" replaces it, ending at "A".
                    if (!expiry.isEmpty() && (earliest.isEmpty() || expiry.compareTo(earliest) < 0)) {
                        count.put("expirationDate", expiry);
                    }
                }
                // Both lists are published only after the loop, so neither is ever seen half
                // built.
                records.setValue(items);
                counts.setValue(new ArrayList<>(perArea.values()));
            } catch (RuntimeException e) {
                // A RuntimeException shows its own message, or the localized browse-failed text
                // when it has none; records and counts keep their previous values.
                error.setValue(e.getMessage() != null ? e.getMessage()
                        : context.getString(R.string.legacy_watch_browse_failed));
            }
        }).start();
    }
}
