/*
 * Shows the differences between a stored inventory snapshot and the current data, with a status
 * filter and a free-text search. onCreate reads the snapshot id from the intent and loads the
 * comparison in the background; the two load callbacks receive the outcome. Radio-group changes
 * and search typing both lead to applyFilters. applyFilters rebuilds the visible list from
 * diffResult and pushes it to the adapter as a computed diff instead of a full refresh.
 */
package com.example.hxhcheckapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hxhapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import unnamed.ActionClickListener;
import unnamed.BackgroundExecutor;
import unnamed.BaseActivity;
import unnamed.BatchDao;
import unnamed.BatchDiffAdapter;
import unnamed.BatchSearchWatcher;
import unnamed.DiffCallback;
import unnamed.DiffItem;
import unnamed.DiffReport;
import unnamed.DiffResult;
import unnamed.FilterCheckListener;
import unnamed.ArchiveEntry;
import unnamed.LoadCallback;
import unnamed.ProductDao;
import unnamed.SnapshotLoader;
import unnamed.StocktakeRecord;
import unnamed.TextNormalizer;
import unnamed.ThemeAttributeUtils;
import unnamed.XlsxFileWriter;

public class CheckBatchDiffActivity extends BaseActivity {
    public static final int defaultFilter = 0;
    public BatchDao retailOrderDao;
    public ProductDao productDao;
    public ArchiveEntry snapshot;
    public DiffReport diffResult;

    public TextView snapshotText;
    public TextView statsText;
    public TextView emptyText;
    public EditText searchInput;
    public BatchDiffAdapter diffAdapter;
    public final ArrayList<DiffItem> filteredItems = new ArrayList<>();
    /**
     * "all" shows every status; any other value must equal an item's status exactly.
     */
    public String statusFilter = "all";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_activity_batch_diff);

        Toolbar toolbar = findViewById(R.id.check_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new ActionClickListener(this, (byte) 0));

        AppDatabase database = AppDatabase.getInstance(this);
        retailOrderDao = database.getRetailOrderDao();
        productDao = database.getProductDao();

        snapshotText = findViewById(R.id.check_tv_snapshot);
        statsText = findViewById(R.id.check_tv_stats);
        emptyText = findViewById(R.id.check_tv_empty);
        searchInput = findViewById(R.id.check_et_search);
        RecyclerView rvDiff = findViewById(R.id.check_rv_diff);
        rvDiff.setLayoutManager(new LinearLayoutManager(this));
        diffAdapter = new BatchDiffAdapter((byte) 0);
        rvDiff.setAdapter(diffAdapter);

        findViewById(R.id.check_btn_export_diff).setOnClickListener(new ActionClickListener(this, (byte) 1));
        ((RadioGroup) findViewById(R.id.check_rg_filter)).setOnCheckedChangeListener(new FilterCheckListener(this, (byte) 0));
        searchInput.addTextChangedListener(new BatchSearchWatcher(this, (byte) 1));

        // When the intent has no snapshot id, -1 is passed on to the loader unchanged.
        long snapshotId = getIntent().getLongExtra("snapshot_id", -1L);
        BackgroundExecutor.execute(
                new SnapshotLoader(this, snapshotId, (byte) 2),
                new LoadCallback(this, (byte) 3),
                new LoadCallback(this, (byte) 4)
        );
    }

    public final void applyFilters() {
        // Does nothing until the background load has set diffResult, so filter or search events
        // that arrive early are ignored.
        if (diffResult == null) return;
        filteredItems.clear();
        DiffReport r = this.diffResult;
        String statusFilter = this.statusFilter;
        String keyword = this.searchInput.getText().toString();
        ArrayList<DiffItem> result = new ArrayList<>();
        String status = TextNormalizer.normalize(statusFilter);
        // A blank filter after normalizing counts as "all".
        if (status.isEmpty()) status = "all";
        // The keyword and each field are normalized and lower-cased the same way, so matching
        // ignores case. For example, "abc" matches the barcode "XABC1".
        String search = TextNormalizer.normalize(keyword).toLowerCase(Locale.CHINA);
        for (DiffItem item : r.items) {
            // Status filtering runs before the search, so items of another status are skipped
            // without looking at their text.
            if (!"all".equals(status) && !status.equals(item.status)) continue;
            if (!search.isEmpty()) {
                // The search uses the current record and falls back to the base record. An item
                // with neither is dropped only while a search term is present.
                StocktakeRecord record = item.currentRecord != null ? item.currentRecord : item.baseRecord;
                if (record == null) continue;
                String barcode = TextNormalizer.normalize(record.barcode).toLowerCase(Locale.CHINA);
                String name = TextNormalizer.normalize(record.productName).toLowerCase(Locale.CHINA);
                String spec = TextNormalizer.normalize(record.specification).toLowerCase(Locale.CHINA);
                String area = TextNormalizer.normalize(record.area).toLowerCase(Locale.CHINA);
                // A match in any one of barcode, name, specification or area keeps the item.
                if (!barcode.contains(search) && !name.contains(search) && !spec.contains(search) && !area.contains(search)) {
                    continue;
                }
            }
            result.add(item);
        }
        filteredItems.addAll(result);

        ArrayList<DiffItem> filtered = filteredItems;
        // The adapter gets its own copy, so later clearing of filteredItems cannot change what the
        // adapter shows.
        ArrayList<DiffItem> safeItems = filtered != null ? new ArrayList<>(filtered) : new ArrayList<>();
        // The diff is computed while the adapter still holds the old items. The items are then
        // replaced and the result dispatched, so the RecyclerView animates only the rows that
        // changed.
        DiffResult diffResult =
                ThemeAttributeUtils.computeDiff(new DiffCallback(diffAdapter, safeItems, (byte) 1));
        diffAdapter.items.clear();
        diffAdapter.items.addAll(safeItems);
        diffResult.dispatchTo(diffAdapter);
        // The empty-state text shows when no item passes the filters.
        emptyText.setVisibility(filteredItems.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Writes the rows shown now to a workbook in the cache directory and offers it to other apps;
     * the export button's listener calls it.
     */
    public final void exportDiff() {
        ArrayList<DiffItem> rows = new ArrayList<>(filteredItems);
        File file = new File(getCacheDir(), "盘点差异_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".xlsx");
        BackgroundExecutor.EXECUTOR.execute(() -> {
            try (XSSFWorkbook wb = new XSSFWorkbook(); OutputStream out = new FileOutputStream(file)) {
                Sheet sheet = wb.createSheet("盘点差异");
                XlsxFileWriter.fill(sheet.createRow(0), new Object[] {"类型", "条码", "名称", "规格", "区域", "原数量", "现数量", "变更"});
                int r = 1;
                for (DiffItem item : rows) {
                    StocktakeRecord shown = item.currentRecord != null ? item.currentRecord : item.baseRecord;
                    XlsxFileWriter.fill(sheet.createRow(r++), new Object[] {item.status, shown.barcode, shown.productName,
                            shown.specification, shown.area,
                            item.baseRecord != null ? item.baseRecord.quantity : "-",
                            item.currentRecord != null ? item.currentRecord.quantity : "-",
                            String.join("；", item.changes)});
                }
                wb.write(out);
            } catch (IOException e) {
                runOnUiThread(() -> Toast.makeText(this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show());
                return;
            }
            runOnUiThread(() -> {
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                Intent send = new Intent(Intent.ACTION_SEND)
                        .setType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
                        .putExtra(Intent.EXTRA_STREAM, uri)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(send, getString(R.string.check_action_choose_app)));
            });
        });
    }
}
