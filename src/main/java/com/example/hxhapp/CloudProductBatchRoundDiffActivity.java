/*
 * Shows a paged, filterable diff between a cloud snapshot of a team's product batch records and
 * the current records, and can export it to Excel. onCreate takes team_id, snapshot_id and an
 * optional snapshot_label from the intent and closes when either id is missing. It then wires
 * export, infinite scroll, the type filter and search, and calls reload. reload resets paging and
 * issues a new request id, and loadDiffPage sends one page request of 100 rows to the cloud
 * function getProductBatchSnapshotDiff, using a DiffPageCallback that carries the id and the reset
 * flag. The static helpers turn loosely typed map values into text and write DiffItem rows to an
 * xlsx sheet.
 */
package com.example.hxhapp;

import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import unnamed.BaseActivity;
import unnamed.BatchDiffAdapter;
import unnamed.BatchSearchWatcher;
import unnamed.CloudApi;
import unnamed.CloudClickListener;
import unnamed.CloudRoundDiffItem;
import unnamed.DiffPageCallback;
import unnamed.DiffScrollListener;
import unnamed.DiffTypeLabels;
import unnamed.FilterCheckListener;
import unnamed.SnackbarHelper;

public class CloudProductBatchRoundDiffActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public TextView snapshotText;

    public TextView statsText;

    public TextView emptyText;

    public TextView loadMoreText;

    public EditText searchEditText;
    public BatchDiffAdapter diffAdapter;
    /**
     * Raw list whose entries are read back as CloudRoundDiffItem by writeDiffExcel.
     */
    public final ArrayList diffItems = new ArrayList<>();
    /**
     * Single worker thread, shut down in onDestroy.
     */
    public final ExecutorService dex = Executors.newSingleThreadExecutor();

    public String teamId;

    public String snapshotId;
    public String snapshotLabel;

    /**
     * Sent as the diffType parameter, and "all" is also used when the value is null.
     */
    public String diffType = "all";

    /**
     * The page most recently loaded; a non-reset load asks for currentPage + 1.
     */
    public int currentPage = 1;

    public int pageOffset = 0;

    /**
     * Set to true at the start of each page load.
     */
    public boolean loading = false;

    public boolean reloadPending = false;

    /**
     * Grows by one on every reload, and the new value is stored on that load's callback as its
     * requestId.
     */
    public int requestCounter = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_batch_round_diff);

        teamId = getIntent().getStringExtra("team_id");

        snapshotId = getIntent().getStringExtra("snapshot_id");
        snapshotLabel = getIntent().getStringExtra("snapshot_label");
        // Both ids are required to build a request, while the label is optional and falls back to
        // snapshotId at display time.
        if (teamId == null || snapshotId == null) {
            SnackbarHelper.showShort(this, getString(R.string.diff_missing_params));
            finish();
            return;
        }

        findViewById(R.id.back_button).setOnClickListener(v -> finish());

        snapshotText = findViewById(R.id.snapshot_text);

        statsText = findViewById(R.id.stats_text);

        emptyText = findViewById(R.id.empty_text);

        loadMoreText = findViewById(R.id.load_more_text);
        searchEditText = findViewById(R.id.search_edit_text);
        Button exportButton = findViewById(R.id.export_button);
        exportButton.setOnClickListener(new CloudClickListener(this, (byte) 1));

        RecyclerView recyclerView = findViewById(R.id.diff_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        diffAdapter = new BatchDiffAdapter((byte) 1);
        recyclerView.setAdapter(diffAdapter);
        recyclerView.addOnScrollListener(new DiffScrollListener(this, (byte) 0));

        snapshotText.setText(snapshotLabel == null ? snapshotId : snapshotLabel);
        ((RadioGroup) findViewById(R.id.filter_radio_group)).setOnCheckedChangeListener(new FilterCheckListener(this, (byte) 1));
        searchEditText.addTextChangedListener(new BatchSearchWatcher(this, (byte) 3));
        // The first load runs last, once every view and listener it touches is in place.
        reload();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops dex from taking new tasks; tasks already queued are still allowed to finish.
        dex.shutdown();
    }

    public final void reload() {
        currentPage = 1;
        pageOffset = 0;
        reloadPending = false;

        // Pre-increment, so the first reload sends request id 1 and each later one a higher id.
        loadDiffPage(++requestCounter, true);
    }

    public final void loadDiffPage(int requestId, boolean reset) {
        loading = true;
        if (loadMoreText != null) {
            // 8 is View.GONE and 0 is View.VISIBLE: the "loading more" row is hidden for a fresh
            // load and shown while appending.
            loadMoreText.setVisibility(reset ? 8 : 0);
            loadMoreText.setText(getString(R.string.diff_loading_more));
        }
        // The fields are copied into locals so the request is built from one consistent set of
        // values.
        String currentTeamId = teamId;
        String currentSnapshotId = snapshotId;
        String currentDiffType = diffType;
        String keyword = searchEditText.getText().toString();
        // For example, with currentPage 3 a non-reset call asks for page 4; currentPage itself is
        // not advanced here.
        int page = reset ? 1 : (currentPage + 1);

        // Spaces in the device model become underscores, so "Pixel 7" gives "android_app_Pixel_7".
        String deviceId = "android_app_" + Build.MODEL.replaceAll("\\s+", "_");

        DiffPageCallback callback = new DiffPageCallback(0);
        callback.requestId = requestId;
        callback.reset = reset;
        callback.activity = this;
        // A missing id is reported through the same callback's onError, and no network call is
        // made.
        if (currentTeamId == null || currentTeamId.trim().isEmpty() || currentSnapshotId == null || currentSnapshotId.trim().isEmpty()) {
            callback.onError(CloudApi.errorMessage(R.string.cloud_err_team_or_snapshot_id_required));
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("teamId", currentTeamId);
        params.put("snapshotId", currentSnapshotId);
        params.put("diffType", currentDiffType == null ? "all" : currentDiffType);
        params.put("keyword", keyword == null ? "" : keyword);
        params.put("page", page);
        params.put("limit", 100);
        params.put("deviceId", deviceId.trim().isEmpty() ? "android_app" : deviceId);
        CloudApi.call("getProductBatchSnapshotDiff", params, callback, R.string.cloud_op_get_diff);
    }

    /**
     * null becomes an empty string rather than the text "null".
     */
    public static String toText(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Numbers are truncated with intValue, so 3.9 gives 3; other values are parsed as text, and
     * null, "abc" or any failed parse give 0.
     */
    public static int toInt(Object value) {

        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return Integer.parseInt(toText(value));
        } catch (Exception ignored) {
            return 0;
        }
    }

    // 将变更字段列表拼接为 "字段: 旧值 -> 新值" 形式的文本
    public static String formatChanges(List changes) {
        StringBuilder builder = new StringBuilder();
        // Entries that are not Maps are skipped and "；" goes only between entries, so one change
        // with label 数量, oldValue 5 and currentValue 8 gives "数量: 5 -> 8"; missing keys print as
        // empty.
        for (Object item : changes) {
            if (!(item instanceof Map)) {
                continue;
            }
            Map change = (Map) item;
            if (builder.length() > 0) {
                builder.append("；");
            }
            builder.append(toText(change.get("label")));
            builder.append(": ");
            builder.append(toText(change.get("oldValue")));
            builder.append(" -> ");
            builder.append(toText(change.get("currentValue")));
        }
        return builder.toString();
    }

    // 导出差异记录到 Excel
    public static void writeDiffExcel(File outputFile, ArrayList diffs) throws IOException {
        // The file is written only after every row is built, try-with-resources closes the
        // workbook even on failure, and IOException goes to the caller.
        try (Workbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet("云端新旧记录差异");
            Row headerRow = sheet.createRow(0);
            String[] headers = {"差异类型", "条码", "商品名称", "生产日期", "到期日期",
                    "旧数量", "新数量", "旧区域", "新区域", "变更字段"};
            for (int i = 0; i < headers.length; i++) {
                headerRow.createCell(i).setCellValue(headers[i]);
            }
            int rowNum = 1;
            for (Object item : diffs) {
                // Every entry must be a CloudRoundDiffItem; any other type throws ClassCastException.
                CloudRoundDiffItem diff = (CloudRoundDiffItem) item;
                Row row = sheet.createRow(rowNum);
                row.createCell(0).setCellValue(DiffTypeLabels.labelOf(diff.type));
                // The identity columns prefer the new record and fall back to the old one, so a
                // row still shows its barcode and dates when either side is null.
                row.createCell(1).setCellValue(pickValue(diff.current, diff.previous, "barcode"));
                row.createCell(2).setCellValue(pickValue(diff.current, diff.previous, "productName"));
                row.createCell(3).setCellValue(pickValue(diff.current, diff.previous, "manufactureDate"));
                row.createCell(4).setCellValue(pickValue(diff.current, diff.previous, "expirationDate"));
                // Quantity and area appear once for each side so the two values can be compared; a
                // null record gives empty cells.
                row.createCell(5).setCellValue(mapText("quantity", diff.previous));
                row.createCell(6).setCellValue(mapText("quantity", diff.current));
                row.createCell(7).setCellValue(mapText("area", diff.previous));
                row.createCell(8).setCellValue(mapText("area", diff.current));
                row.createCell(9).setCellValue(formatChanges(diff.changes));
                rowNum++;
            }
            try (FileOutputStream fos = new FileOutputStream(outputFile)) {
                workbook.write(fos);
            }
        }
    }

    // 优先取首选记录中的值，为空时取备用记录中的值
    public static String pickValue(Map primary, Map fallback, String key) {
        // An empty string counts as missing just like a null map or key, so fallback is used for
        // both.
        String value = mapText(key, primary);
        if (!value.isEmpty()) {
            return value;
        }
        return mapText(key, fallback);
    }

    public static String pickField(Map primary, Map fallback, String key) {
        return pickValue(primary, fallback, key);
    }

    public static String mapValue(String key, Map map) {
        return mapText(key, map);
    }

    public static String joinChangeLabels(List changes) {
        return formatChanges(changes);
    }

    public static void exportDiffWorkbook(File outputFile, ArrayList diffs) throws IOException {
        writeDiffExcel(outputFile, diffs);
    }

    public static String mapText(String key, Map map) {
        if (map == null) {
            return "";
        }
        return toText(map.get(key));
    }

}
