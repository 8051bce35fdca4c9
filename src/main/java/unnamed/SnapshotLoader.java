/*
 * Background load of the stocktake comparison: the archive with the given id (the newest when -1)
 * is compared by barcode and area with the current records.
 */
package unnamed;

import com.example.hxhcheckapp.AppDatabase;
import com.example.hxhcheckapp.BatchHistoryActivity;
import com.example.hxhcheckapp.CheckBatchDiffActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class SnapshotLoader implements BackgroundTask2 {
    public final CheckBatchDiffActivity activity;
    public final long snapshotId;
    public final byte kind;

    public SnapshotLoader(CheckBatchDiffActivity activity, long snapshotId, byte kind) {
        this.activity = activity;
        this.snapshotId = snapshotId;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        List<ArchiveEntry> archives = (List<ArchiveEntry>) DatabaseTransaction.perform(AppDatabase.getInstance(activity), true, false, new DatabaseAction((byte) 7));
        ArchiveEntry snapshot = null;
        for (ArchiveEntry e : archives) {
            if (snapshotId == -1L || e.id == snapshotId) {
                snapshot = e;
                break;
            }
        }
        if (snapshot == null) throw new IllegalStateException(activity.getString(com.example.hxhapp.R.string.check_archive_nothing));
        DiffReport report = new DiffReport();
        report.snapshot = snapshot;
        Map<String, StocktakeRecord> base = index(BatchHistoryActivity.parseBatchItems(snapshot.recordsJson));
        Map<String, StocktakeRecord> current = index(activity.retailOrderDao.getAllRecords());
        for (Map.Entry<String, StocktakeRecord> e : current.entrySet()) {
            StocktakeRecord before = base.get(e.getKey());
            StocktakeRecord now = e.getValue();
            if (before == null) {
                report.items.add(new DiffItem("new", null, now));
                report.newCount++;
                continue;
            }
            DiffItem item = new DiffItem("changed", before, now);
            if (before.quantity != now.quantity) item.changes.add("数量 " + before.quantity + " → " + now.quantity);
            if (!Objects.equals(before.productName, now.productName)) item.changes.add("名称 " + before.productName + " → " + now.productName);
            if (!Objects.equals(before.specification, now.specification)) item.changes.add("规格 " + before.specification + " → " + now.specification);
            if (!item.changes.isEmpty()) {
                report.items.add(item);
                report.changedCount++;
            }
        }
        for (Map.Entry<String, StocktakeRecord> e : base.entrySet()) {
            if (!current.containsKey(e.getKey())) {
                report.items.add(new DiffItem("missing", e.getValue(), null));
                report.missingCount++;
            }
        }
        return report;
    }

    /** Records keyed by barcode and area; a repeated key adds up the quantities. */
    public static Map<String, StocktakeRecord> index(List<StocktakeRecord> records) {
        Map<String, StocktakeRecord> map = new LinkedHashMap<>();
        if (records == null) return map;
        for (StocktakeRecord r : records) {
            String key = TextNormalizer.normalize(r.barcode) + "\u0000" + TextNormalizer.normalize(r.area);
            StocktakeRecord seen = map.get(key);
            if (seen == null) {
                StocktakeRecord copy = new StocktakeRecord(r.quantity, r.barcode, r.productName, r.specification, r.area, r.saveTime);
                copy.id = r.id;
                copy.catalogMissing = r.catalogMissing;
                map.put(key, copy);
            } else {
                seen.quantity += r.quantity;
            }
        }
        return map;
    }
}
