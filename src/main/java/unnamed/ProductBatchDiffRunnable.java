/*
 * Runs one of three steps of a batch-versus-snapshot comparison screen, chosen by the action byte:
 * 0 computes the diff, 1 exports the activity's diff rows to an .xlsx file, and any other value
 * refreshes the screen's summary texts and list. Step 0 stores its results in the activity's
 * snapshot and diffResult fields and then posts a new instance with action 2 to the UI thread, so
 * the refresh reads values written by a finished diff. Export reports success or failure by
 * posting an ExportResultRunnable back to the UI thread.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import com.example.hxhapp.AppDatabase_Impl;
import com.example.hxhapp.ProductBatchRoundDiffActivity;
import com.example.hxhapp.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public final class ProductBatchDiffRunnable implements Runnable {
    /**
     * Selects the branch in run; any value other than 0 and 1 falls through to the UI refresh.
     */
    public final byte action;
    public final ProductBatchRoundDiffActivity activity;

    public ProductBatchDiffRunnable(ProductBatchRoundDiffActivity productBatchRoundDiffActivity, byte b) {
        this.action = b;
        this.activity = productBatchRoundDiffActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ProductBatchRoundDiffActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                RoundRepository helper = activity.store;
                String roundId = activity.roundId;
                // The snapshot header is kept on the activity for the summary line shown by the
                // refresh step; the items come from a second query on the same round id.
                activity.selectedSnapshot = (ArchiveRecord) DatabaseRunner.runBlocking(
                        (AppDatabase_Impl) ((AppDatabaseHolder) helper.items).database, true, false,
                        new ProductQueryTask(roundId, (byte) 5));
                RoundRepository diffHelper = activity.store;
                String snapshotRoundId = activity.roundId;
                String scope = activity.scopeType;
                String teamName = activity.teamId;
                List<ProductBatchPayload> snapshotItems = (List<ProductBatchPayload>) DatabaseRunner.runBlocking(
                        (AppDatabase_Impl) ((AppDatabaseHolder) diffHelper.items).database, true, false,
                        new ProductQueryTask(snapshotRoundId, (byte) 4));
                ProductBatchDao batchDao = (ProductBatchDao) diffHelper.registry;
                List<ProductBatch> batches;
                // Only the exact scope "TEAM" filters by team, with a null team name turned into
                // an empty string and others trimmed; any other scope, including null, loads every
                // batch.
                if ("TEAM".equals(scope)) {
                    batches = batchDao.getBatchesForTeam(teamName == null ? "" : teamName.trim());
                } else {
                    batches = batchDao.getAllBatches();
                }
                Context context = (Context) diffHelper.context;

                // Merge snapshot items sharing the same key
                LinkedHashMap<String, ProductBatchPayload> snapshotByKey = new LinkedHashMap<>();
                // Rows sharing product code, production date, expiry date and object id collapse
                // into the first one seen: quantities add, areas are merged with a comma,
                // and checked is true if any row was. Two rows with quantities 3 and 5
                // leave one entry of 8. The first row object is changed in place, and
                // LinkedHashMap keeps first-seen order.
                if (snapshotItems != null) {
                    for (ProductBatchPayload item : snapshotItems) {
                        String key = RoundRepository.buildKey(item.barcode, item.manufactureDate, item.expirationDate,
                                item.objectId);
                        ProductBatchPayload existing = snapshotByKey.get(key);
                        if (existing != null) {
                            existing.quantity += item.quantity;
                            existing.area = RoundRepository.joinUnique(existing.area, item.area, ",");
                            existing.checked = existing.checked || item.checked;
                            item = existing;
                        }
                        snapshotByKey.put(key, item);
                    }
                }

                // Merge current batches sharing the same key
                LinkedHashMap<String, ProductBatch> batchByKey = new LinkedHashMap<>();
                // Current batches are merged by the same key and rules, so both sides are compared
                // like for like.
                if (batches != null) {
                    for (ProductBatch batch : batches) {
                        String key = RoundRepository.buildKey(batch.getProductCode(), batch.getProductionDate(),
                                batch.getExpiryDate(), batch.getObjectId());
                        ProductBatch existing = batchByKey.get(key);
                        if (existing != null) {
                            int quantity = existing.getQuantity();
                            existing.setQuantity(batch.getQuantity() + quantity);
                            existing.setArea(RoundRepository.joinUnique(existing.getArea(), batch.getArea(), ","));
                            existing.setChecked(existing.isChecked() || batch.isChecked());
                            batch = existing;
                        }
                        batchByKey.put(key, batch);
                    }
                }

                // Holds the snapshot keys in their order, then keys found only among the current
                // batches, each key once.
                ArrayList<String> keys = new ArrayList<>();
                for (String key : snapshotByKey.keySet()) {
                    if (!keys.contains(key)) {
                        keys.add(key);
                    }
                }
                for (String key : batchByKey.keySet()) {
                    if (!keys.contains(key)) {
                        keys.add(key);
                    }
                }

                DiffResult result = new DiffResult();
                ArrayList<RoundDiffItem> entries = (ArrayList<RoundDiffItem>) result.entries;
                for (String key : keys) {
                    ProductBatchPayload item = snapshotByKey.get(key);
                    ProductBatch batch = batchByKey.get(key);
                    RoundDiffItem entry = new RoundDiffItem();
                    entry.changes = new ArrayList<>();
                    entry.previous = item;
                    entry.current = asRecord(batch);
                    // A key found only in current batches is new and one found only in the
                    // snapshot is missing; neither gets field changes.
                    if (item == null && batch != null) {
                        entry.type = "new";
                        result.addedCount++;
                        entries.add(entry);
                        continue;
                    }
                    if (item != null && batch == null) {
                        entry.type = "missing";
                        result.missingCount++;
                        entries.add(entry);
                        continue;
                    }
                    // Keys on both sides are compared field by field. Each call gets the field's
                    // label resource id, a literal label, the snapshot value and the current
                    // value. Numbers are compared as decimal strings, so a merged snapshot
                    // quantity of 8 against a current 6 compares "8" with "6".
                    if (item != null) {
                        ArrayList changes = new ArrayList<>();
                        RoundRepository.addChangedItem(context, changes, R.string.round_field_product_name,
                                "\u5546\u54c1\u540d\u79f0", item.productName, batch.getProductName());
                        RoundRepository.addChangedItem(context, changes, R.string.round_field_shelf_life,
                                "\u4fdd\u8d28\u671f", String.valueOf(item.shelfLife), String.valueOf(batch.getShelfLife()));
                        RoundRepository.addChangedItem(context, changes, R.string.round_field_shelf_life_unit,
                                "\u4fdd\u8d28\u671f\u5355\u4f4d", item.shelfLifeUnit, batch.getShelfLifeUnit());
                        RoundRepository.addChangedItem(context, changes, R.string.round_field_returnable,
                                "\u9000\u8d27\u5c5e\u6027", item.returnable, batch.getReturnable());
                        RoundRepository.addChangedItem(context, changes, R.string.round_field_quantity,
                                "\u6570\u91cf", String.valueOf(item.quantity), String.valueOf(batch.getQuantity()));
                        RoundRepository.addChangedItem(context, changes, R.string.round_field_area,
                                "\u533a\u57df", item.area, batch.getArea());
                        RoundRepository.addChangedItem(context, changes, R.string.round_field_category,
                                "\u5206\u7c7b", item.category, batch.getCategory());
                        RoundRepository.addChangedItem(context, changes, R.string.round_field_note,
                                "\u5907\u6ce8", item.note, batch.getNote());
                        String yes;
                        // Without a context, yes and no fall back to literal text, so the checked
                        // field can still be compared.
                        if (context != null) {
                            yes = context.getString(R.string.round_yes);
                        } else {
                            yes = "\u662f";
                        }
                        String no;
                        if (context != null) {
                            no = context.getString(R.string.round_no);
                        } else {
                            no = "\u5426";
                        }
                        RoundRepository.addChangedItem(context, changes, R.string.round_field_checked,
                                "\u5df2\u68c0\u67e5", item.checked ? yes : no, batch.isChecked() ? yes : no);
                        // Matched keys with no differing field produce no entry, so entries holds
                        // only new, missing and changed rows, and the three counters sum to its
                        // size.
                        if (!changes.isEmpty()) {
                            entry.type = "changed";
                            entry.changes = changes;
                            result.changedCount++;
                            entries.add(entry);
                        }
                    }
                }
                // The result is set before the refresh runnable is posted, which is what lets the
                // default branch read diffResult without a null check.
                activity.roundData = result;
                activity.runOnUiThread(new ProductBatchDiffRunnable(activity, (byte) 2));
                return;
            }
            case 1:
                try {
                    File filesDir = activity.getFilesDir();
                    // Uses the app's external Downloads directory only when the internal files
                    // directory does not exist.
                    File baseDir = !filesDir.exists()
                            ? activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) : filesDir;
                    File exportDir = new File(baseDir, "\u793a\u4f8b\u5206\u6279\u5dee\u5f02");
                    // The timestamp has second resolution, so two exports within the same second
                    // get the same file name.
                    String fileName = "\u65b0\u65e7\u8bb0\u5f55\u5dee\u5f02_"
                            + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".xlsx";
                    File exportFile = new File(exportDir, fileName);
                    ExcelExporter.write(exportFile, activity.filteredItems);
                    activity.runOnUiThread(new DispatchTaskRunnable(activity, exportFile, (byte) 1));
                } catch (Exception e) {
                    // Any exception from building the path or writing the workbook is passed to
                    // the UI thread instead of escaping this runnable.
                    activity.runOnUiThread(new DispatchTaskRunnable(activity, e, (byte) 2));
                }
                return;
            default: {
                ArchiveRecord snapshot = activity.selectedSnapshot;
                // The snapshot line is left as it was when the snapshot query returned null; the
                // statistics line relies on diffResult, which action 0 sets before posting this
                // step.
                if (snapshot != null) {
                    activity.snapshot_text.setText(activity.getString(R.string.round_diff_snapshot_summary,
                            snapshot.title, Integer.valueOf(snapshot.recordCount)));
                }
                DiffResult diffResult = (DiffResult) activity.roundData;
                activity.stats_text.setText(activity.getString(R.string.diff_stats_summary,
                        Integer.valueOf(diffResult.addedCount), Integer.valueOf(diffResult.missingCount),
                        Integer.valueOf(diffResult.changedCount)));
                activity.applyFilters();
                return;
            }
        }
    }

    // The diff rows hold BatchRecords; a plain ProductBatch from the DAO is copied into one.
    private static BatchRecord asRecord(ProductBatch batch) {
        if (batch == null || batch instanceof BatchRecord) {
            return (BatchRecord) batch;
        }
        BatchRecord r = new BatchRecord(batch.getBarcode(), batch.getProductName(), batch.getManufactureDate(),
                String.valueOf(batch.getShelfLife()), batch.getShelfLifeUnit(), batch.getExpirationDate(),
                batch.getReturnable(), String.valueOf(batch.getQuantity()), batch.getArea(), batch.getCategory());
        r.setId(batch.getId());
        r.setNote(batch.getNote());
        r.setChecked(batch.isChecked());
        r.setSaveTime(batch.getSaveTime());
        r.setTeamId(batch.getTeamId());
        r.setObjectId(batch.getObjectId());
        return r;
    }
}
