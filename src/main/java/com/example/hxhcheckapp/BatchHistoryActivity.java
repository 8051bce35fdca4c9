/*
 * Screen that lists saved stocktake batches and lets the user export their items. onCreate sets up
 * the toolbar and list, fetches the product DAO and defines the export columns. It also registers
 * a document-creation launcher and starts loading the data on a background executor. An export
 * runs in this order: the format dialog, the click listener that reads the chosen format, then the
 * launcher. parseBatchItems turns a batch's stored JSON array into StocktakeRecord objects, and
 * showHighlightCountToast warns about highlighted rows when the export mode is not 1.
 */
package com.example.hxhcheckapp;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hxhapp.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityCallback;
import unnamed.ActivityHolder2;
import unnamed.BackgroundExecutor;
import unnamed.BaseActivity;
import unnamed.ClickDispatcher;
import unnamed.ColumnDef;
import unnamed.CreateDocumentContract;
import unnamed.DialogCancelListener;
import unnamed.ExportClickListener;
import unnamed.HighlightCounter;
import unnamed.ProductDao;
import unnamed.SessionManager2;
import unnamed.StocktakeRecord;

public class BatchHistoryActivity extends BaseActivity {
    public static final int defaultFlag = 0;
    public ActivityHolder2 adapter;
    public androidx.activity.result.ActivityResultLauncher exportLauncher;
    public TextView emptyText;
    public ArrayList<ColumnDef> columns;
    /**
     * Starts at 1, the one mode in which showHighlightCountToast shows nothing.
     */
    public int exportMode = 1;
    public ArrayList<StocktakeRecord> currentExportList;

    public ProductDao productDao;

    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_activity_batch_history);

        // Toolbar
        Toolbar toolbar = findViewById(R.id.check_toolbar);
        setSupportActionBar(toolbar);
        // The action bar can be absent, so it is configured only when present.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new ClickDispatcher(this, (byte) 1));

        recyclerView = findViewById(R.id.check_rv_batch_history);
        emptyText = findViewById(R.id.check_tv_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new ActivityHolder2((byte) 0);
        // The item list is assigned before the adapter is attached, so the RecyclerView never
        // binds against a null list.
        adapter.items = new ArrayList<>();
        recyclerView.setAdapter(adapter);

        // 获取数据库
        AppDatabase db = AppDatabase.getInstance(this);
        productDao = db.getProductDao();

        // 定义导出列
        columns = new ArrayList<>();
        // Each column pairs a record key with a localized header, and the list order is the column
        // order. The keys match the JSON keys read in parseBatchItems.
        columns.add(new ColumnDef("barcode", getString(R.string.check_col_barcode)));
        columns.add(new ColumnDef("productName", getString(R.string.check_产品名称)));
        columns.add(new ColumnDef("specification", getString(R.string.check_col_spec)));
        columns.add(new ColumnDef("quantity", getString(R.string.check_数量1)));
        columns.add(new ColumnDef("area", getString(R.string.check_ui_field_area)));
        columns.add(new ColumnDef("saveTime", getString(R.string.check_col_save_time)));

        // 注册导出launcher
        CreateDocumentContract contract = new CreateDocumentContract("*/*");
        ActivityCallback callback = new ActivityCallback(this, (byte) 2);
        exportLauncher = registerForActivityResult(contract, callback);

        // Item interactions in the list are routed back to this activity through this listener.
        adapter.listener = new SessionManager2(this, (byte) 3);

        // The first callback runs in the background and the second receives its result; nothing is
        // passed for the third argument.
        BackgroundExecutor.execute(
                new ActivityCallback(this, (byte) 0),
                new ActivityCallback(this, (byte) 1),
                null
        );
    }

    /**
     * The next button's listener is given the csv and txt buttons, the dialog, the isSelected flag
     * and the items, and works out the chosen format from them. The xlsx button is found in the
     * layout but not passed on.
     */
    public final void showExportDialog(ArrayList<StocktakeRecord> itemsToExport, boolean isSelected) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.check_CustomAlertDialog);
        View dialogView = getLayoutInflater().inflate(R.layout.check_dialog_export_format, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();

        AppCompatRadioButton rbXlsx = dialogView.findViewById(R.id.check_rb_xlsx);
        AppCompatRadioButton rbCsv = dialogView.findViewById(R.id.check_rb_csv);
        AppCompatRadioButton rbTxt = dialogView.findViewById(R.id.check_rb_txt);

        // Cancel only dismisses the dialog; no export starts.
        dialogView.findViewById(R.id.check_btn_cancel).setOnClickListener(new DialogCancelListener(dialog, (byte) 0));

        dialogView.findViewById(R.id.check_btn_next).setOnClickListener(
                new ExportClickListener(this, rbCsv, rbTxt, dialog, isSelected, itemsToExport)
        );

        dialog.show();
    }

    /** 导出模式不为1时，提示高亮条数 */
    public final void showHighlightCountToast(ArrayList<StocktakeRecord> records) {
        if (exportMode == 1) return;
        // Example: with exportMode 2 and three highlighted records, a long toast reports 3; with
        // zero highlighted records no toast appears.
        int count = HighlightCounter.count(records);
        if (count > 0) {
            Toast.makeText(this, getString(R.string.check_export_highlight_xlsx_only, count), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A null or empty string returns an empty list without trying to parse.
     */
    public static ArrayList<StocktakeRecord> parseBatchItems(String json) {
        ArrayList<StocktakeRecord> items = new ArrayList<>();
        if (json == null || json.isEmpty()) {
            return items;
        }

        try {
            // If element 3 turns out not to be an object, getJSONObject throws; the catch keeps
            // records 0 to 2 and returns them as a partial list.
            JSONArray arr = new JSONArray(json);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);

                // Missing keys fall back to empty strings or 0, so one record with a missing field
                // still yields a record instead of ending the parse.
                String barcode = obj.optString("barcode", ""); // 提供默认值
                String productName = obj.optString("productName", "");
                String specification = obj.optString("specification", "");
                int quantity = obj.optInt("quantity", 0);
                String area = obj.optString("area", "");
                String saveTime = obj.optString("saveTime", "");

                StocktakeRecord record = new StocktakeRecord(quantity, barcode, productName, specification, area, saveTime);
                // Records without the flag count as present in the catalog.
                record.catalogMissing = obj.optBoolean("catalogMissing", false);

                items.add(record);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }
}
