/*
 * Callback object for the check-batches fragment, whose mode byte picks what it does. As a
 * background task, call() either loads all stocktake records or, in mode 5, archives the current
 * records as one history entry and reports "success" or "empty". onSuccess turns results into UI
 * changes: refreshing the visible list, opening the export or share dialog, resetting the screen
 * after archiving, or dropping the pending export list. onActivityResult starts writing
 * pendingItems to the chosen Uri and hands two new instances, modes 7 and 8, to the executor, and
 * onError shows a failure dialog; both of these ignore the mode.
 */
package unnamed;

import android.app.AlertDialog;
import android.net.Uri;
import android.widget.TextView;

import com.example.hxhapp.R;
import com.example.hxhcheckapp.AppDatabase;
import com.example.hxhcheckapp.AppDatabase_Impl;
import com.example.hxhcheckapp.BatchHistoryActivity;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ExportCallbacks implements BackgroundTask2, ValueProducer, androidx.activity.result.ActivityResultCallback, ErrorHandler2 {
    /**
     * Read only by call() and onSuccess(); a value with no case of its own falls to each switch's
     * default.
     */
    public final byte mode;
    public final CheckBatchesFragment owner;

    public ExportCallbacks(CheckBatchesFragment checkBatchesFragment, byte mode) {
        this.mode = mode;
        this.owner = checkBatchesFragment;
    }

    @Override
    public void onError(Exception exc) {
        CheckBatchesFragment checkBatchesFragment = this.owner;
        String title = checkBatchesFragment.getString(R.string.check_title_export_failed);
        String message = exc.getMessage();
        new AlertDialog.Builder(checkBatchesFragment.requireContext(), R.style.check_CustomAlertDialog).setTitle(title).setMessage(message).setPositiveButton(checkBatchesFragment.getString(R.string.check_ui_confirm), null).show();
        // Once pendingItems is null, a later document result exports nothing until a new list is
        // set.
        checkBatchesFragment.pendingItems = null;
    }

    @Override
    public Object call() {
        byte mode = this.mode;
        CheckBatchesFragment checkBatchesFragment = this.owner;
        switch (mode) {
            case 0:
                return checkBatchesFragment.dao.getAllRecords();
            case 3:
                return checkBatchesFragment.dao.getAllRecords();
            case 5:
                // Archives the current records as one history entry, then clears them.
                List<StocktakeRecord> records = checkBatchesFragment.dao.getAllRecords();
                String outcome;
                // A null or empty record list skips all database work and returns "empty", which
                // onSuccess mode 6 turns into a notice.
                if (records != null && !records.isEmpty()) {
                    int historyFlag = BatchHistoryActivity.defaultFlag;
                    JSONArray jsonArray = new JSONArray();
                    for (StocktakeRecord stocktakeRecord : records) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("barcode", stocktakeRecord.barcode);
                            jsonObject.put("productName", stocktakeRecord.productName);
                            jsonObject.put("specification", stocktakeRecord.specification);
                            jsonObject.put("quantity", stocktakeRecord.quantity);
                            jsonObject.put("area", stocktakeRecord.area);
                            jsonObject.put("saveTime", stocktakeRecord.saveTime);
                            jsonObject.put("catalogMissing", stocktakeRecord.catalogMissing);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        jsonArray.put(jsonObject);
                    }
                    String recordsJson = jsonArray.toString();
                    // Areas are trimmed and blank ones dropped, so " A", "A" and "B" give {A, B};
                    // HashSet order is unspecified, so a summary such as "A, B" may list them in
                    // either order.
                    HashSet<String> areas = new HashSet<>();
                    for (StocktakeRecord stocktakeRecord2 : records) {
                        if (stocktakeRecord2.area != null && !stocktakeRecord2.area.trim().isEmpty()) {
                            areas.add(stocktakeRecord2.area.trim());
                        }
                    }
                    String areaSummary;
                    if (areas.isEmpty()) {
                        areaSummary = "";
                    } else if (areas.size() == 1) {
                        areaSummary = areas.iterator().next();
                    } else {
                        areaSummary = String.join(", ", areas);
                    }
                    // Barcodes are compared untrimmed; null and empty ones are left out of the
                    // distinct count.
                    HashSet<String> barcodes = new HashSet<>();
                    for (StocktakeRecord stocktakeRecord3 : records) {
                        if (stocktakeRecord3.barcode != null && !stocktakeRecord3.barcode.isEmpty()) {
                            barcodes.add(stocktakeRecord3.barcode);
                        }
                    }
                    int distinctBarcodes = barcodes.size();
                    int recordCount = records.size();
                    int totalQuantity = 0;
                    for (StocktakeRecord stocktakeRecord4 : records) {
                        totalQuantity += stocktakeRecord4.quantity;
                    }
                    String timestamp = DateFormats.DATE_TIME.format(LocalDateTime.now());
                    // Takes the first ten characters without hyphens, then characters 11 to 15; a
                    // timestamp shaped YYYY-MM-DD HH:MM:SS becomes YYYYMMDD HH:MM, and a string
                    // shorter than 16 characters throws StringIndexOutOfBoundsException.
                    String archiveTitle = "" + timestamp.substring(0, 10).replace("-", "") + " " + timestamp.substring(11, 16);
                    ArchiveEntry archiveEntry = new ArchiveEntry(archiveTitle, timestamp, areaSummary, distinctBarcodes, recordCount, totalQuantity, recordsJson);
                    CallbackWrapper archiveDao = AppDatabase.getInstance(checkBatchesFragment.requireContext()).archiveDao();
                    AppDatabase_Impl archiveDatabase = (AppDatabase_Impl) archiveDao.database;
                    // The first action's Integer result is compared with 10; at 10 or more another
                    // action runs before the new entry is inserted. The records are cleared only
                    // after the insert, so an exception in the archive steps leaves them in place.
                    if (((Integer) DatabaseTransaction.perform(archiveDatabase, true, false, new DatabaseAction((byte) 6))).intValue() >= 10) {
                        DatabaseTransaction.perform(archiveDatabase, false, true, new DatabaseAction((byte) 5));
                    }
                    DatabaseTransaction.perform(archiveDatabase, false, true, new DaoCall(archiveDao, archiveEntry, (byte) 24));
                    DatabaseTransaction.perform((AppDatabase_Impl) checkBatchesFragment.dao.database, false, true, new ExportState((byte) 6));
                    outcome = "success";
                } else {
                    outcome = "empty";
                }
                return outcome;
            default:
                return checkBatchesFragment.dao.getAllRecords();
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        Uri uri = (Uri) obj;
        // A null Uri, or no pendingItems, starts nothing.
        if (uri != null) {
            CheckBatchesFragment checkBatchesFragment = this.owner;
            List list = checkBatchesFragment.pendingItems;
            if (list != null) {
                BackgroundExecutor.execute(new ExportTask((byte) 2, checkBatchesFragment.exportMode, checkBatchesFragment, uri, list, checkBatchesFragment.columns), new ExportCallbacks(checkBatchesFragment, (byte) 7), new ExportCallbacks(checkBatchesFragment, (byte) 8));
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        byte mode = this.mode;
        CheckBatchesFragment checkBatchesFragment = this.owner;
        switch (mode) {
            case 2:
                List refreshed = (List) obj;
                ArrayList allRecords = checkBatchesFragment.allRecords;
                // A result that arrives after the fragment is detached or its view destroyed is
                // dropped; a null result empties the list.
                if (checkBatchesFragment.isAdded() && checkBatchesFragment.getView() != null) {
                    allRecords.clear();
                    if (refreshed != null) {
                        allRecords.addAll(refreshed);
                    }
                    checkBatchesFragment.filterRecords();
                }
                return;
            case 4:
                List<StocktakeRecord> exportList = (List) obj;
                if (exportList != null && !exportList.isEmpty()) {
                    checkBatchesFragment.showExportDialog(exportList, false);
                    return;
                } else {
                    SnackbarHelper2.showSuccess(checkBatchesFragment.requireView(), checkBatchesFragment.getString(R.string.check_no_records_to_export));
                    return;
                }
            case 6:
                if ("empty".equals((String) obj)) {
                    SnackbarHelper2.showSuccess(checkBatchesFragment.requireView(), checkBatchesFragment.getString(R.string.check_archive_nothing));
                    return;
                }
                // After archiving, the in-memory list and the search box are cleared, and any
                // posted search is removed from the handler so it cannot run against the emptied
                // list.
                checkBatchesFragment.allRecords.clear();
                TextView textView = checkBatchesFragment.searchEditText;
                if (textView != null) {
                    textView.setText("");
                }
                Runnable runnable = checkBatchesFragment.pendingSearchRunnable;
                if (runnable != null) {
                    checkBatchesFragment.mainHandler.removeCallbacks(runnable);
                    checkBatchesFragment.pendingSearchRunnable = null;
                }
                checkBatchesFragment.filterRecords();
                return;
            case 7:
                Boolean bool = (Boolean) obj;
                // The export finished, so the pending list is released; onError clears it too.
                checkBatchesFragment.pendingItems = null;
                return;
            default:
                // Default is the share path: the same empty check as mode 4, but the dialog is
                // opened with true.
                List<StocktakeRecord> shareList = (List) obj;
                if (shareList != null && !shareList.isEmpty()) {
                    checkBatchesFragment.showExportDialog(shareList, true);
                    return;
                } else {
                    SnackbarHelper2.showSuccess(checkBatchesFragment.requireView(), checkBatchesFragment.getString(R.string.check_no_records_to_share));
                    return;
                }
        }
    }
}
