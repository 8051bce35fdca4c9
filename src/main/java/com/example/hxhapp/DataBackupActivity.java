/*
 * Runs a backup screen: export to Excel, share, cloud backup and restore, Excel import, a web
 * server and a backup history list. onCreate binds the views, attaches a history adapter that
 * shares the historyItems list, and routes every button through BackupClickListener with byte
 * codes 2–8. onActivityResult handles the file picker result for request code 3: it checks by file
 * name and then by MIME type whether the file looks like Excel, and if so starts ExcelImportTask.
 * onDestroy stops backupTask, resets the running state and dismisses any progress dialog. The
 * static exportInBatches splits a record list into row-limited chunks and writes each one through
 * writeWorkbook as a streamed xlsx file.
 */
package com.example.hxhapp;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

import unnamed.ActivityHolder2;
import unnamed.BackupClickListener;
import unnamed.BaseActivity;
import unnamed.BatchRecord;
import unnamed.ExcelImportTask;
import unnamed.ServerHandle;
import unnamed.SnackbarHelper;

/**
 * 数据备份&分享 Activity
 * 
 * 功能：
 * - 导出Excel：将记录导出为Excel文件
 * - 分享数据
 * - 云端备份 / 从云端恢复
 * - 导入记录：从Excel文件导入记录到系统
 * - 备份历史列表
 */
public class DataBackupActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;
    public static final int INITIAL_COUNT = DEFAULT_FLAG;

    private static final String TAG = "DataBackupActivity";

    public TextView lastBackupTimeText;
    public Button exportExcelButton;

    public Button shareDataButton;
    public Button cloudBackupButton;
    public Button restoreCloudButton;
    public Button importRecordsButton;
    public Button webServerButton;
    public RecyclerView historyRecycler;

    /**
     * Stopped and cleared in onDestroy.
     */
    public ServerHandle backupTask;

    public AlertDialog progressDialog;

    /**
     * The same list object is handed to the history adapter, so changes here show after a notify
     * call.
     */
    public final ArrayList historyItems = new ArrayList<>();

    /**
     * running and pendingCount are both reset in onDestroy.
     */
    public boolean running = false;
    public int pendingCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_backup);

        initViews();
        setupListeners();
    }

    private void initViews() {
        lastBackupTimeText = findViewById(R.id.last_backup_time);
        exportExcelButton = findViewById(R.id.btn_export_excel);

        shareDataButton = findViewById(R.id.btn_share_data);
        cloudBackupButton = findViewById(R.id.btn_cloud_backup);
        restoreCloudButton = findViewById(R.id.btn_restore_from_cloud);
        importRecordsButton = findViewById(R.id.btn_import_records);
        webServerButton = findViewById(R.id.btn_web_server);
        historyRecycler = findViewById(R.id.backup_history_recycler);

        // 顶部导航
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());

        // 设置列表
        historyRecycler.setLayoutManager(new LinearLayoutManager(this));
        ActivityHolder2 adapter = new ActivityHolder2((byte) 2);
        adapter.activity = this;
        // The adapter receives this exact list and not a copy.
        adapter.items = historyItems;
        historyRecycler.setAdapter(adapter);
    }

    private void setupListeners() {
        exportExcelButton.setOnClickListener(new BackupClickListener(this, (byte) 2));

        shareDataButton.setOnClickListener(new BackupClickListener(this, (byte) 3));
        cloudBackupButton.setOnClickListener(new BackupClickListener(this, (byte) 4));
        restoreCloudButton.setOnClickListener(new BackupClickListener(this, (byte) 5));
        importRecordsButton.setOnClickListener(new BackupClickListener(this, (byte) 6));
        // The web server and local rounds buttons are null-checked because the layout may lack
        // them; the other buttons are used without a check.
        if (webServerButton != null) {
            webServerButton.setOnClickListener(new BackupClickListener(this, (byte) 7));
        }
        Button btnLocalRounds = findViewById(R.id.btn_local_rounds);
        if (btnLocalRounds != null) {
            btnLocalRounds.setOnClickListener(new BackupClickListener(this, (byte) 8));
        }

        if (lastBackupTimeText != null) {
            lastBackupTimeText.setText(getString(R.string.backup_last_none));
        }
        // 刷新历史列表
        if (historyRecycler.getAdapter() != null) {
            historyRecycler.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3：选择待导入 Excel 文件的请求码
        if (requestCode == 3 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // Uses the provider's display name first and falls back to the URI's last path
            // segment.
            String fileName = resolveFileName(uri);
            if (fileName == null || fileName.trim().isEmpty()) {
                fileName = uri.getLastPathSegment();
            }
            boolean likelyExcel = false;
            if (fileName != null) {
                String lowerName = fileName.toLowerCase(Locale.ROOT);
                // The extension check ignores case through Locale.ROOT, so "DATA.XLSX" passes.
                likelyExcel = lowerName.endsWith(".xls") || lowerName.endsWith(".xlsx");
            }
            if (!likelyExcel) {
                String mime = getContentResolver().getType(uri);
                if (mime == null) {
                    // With no MIME type, a named file that failed the extension check is rejected,
                    // while a file with neither a name nor a type goes on to import.
                    if (fileName != null && !fileName.trim().isEmpty()) {
                        SnackbarHelper.showError(this, getString(R.string.backup_pick_excel_invalid));
                        return;
                    }
                } else {
                    // Generic octet-stream and zip types are also accepted; xlsx files are zip
                    // archives.
                    likelyExcel = "application/vnd.ms-excel".equals(mime)
                            || "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet".equals(mime)
                            || "application/octet-stream".equals(mime)
                            || "application/zip".equals(mime);
                    if (!likelyExcel) {
                        SnackbarHelper.showError(this, getString(R.string.backup_pick_excel_invalid));
                        return;
                    }
                }
            }
            // Reached once the file passes one of the checks, or when neither a name nor a type is
            // known.
            new ExcelImportTask(this).execute(uri);
        }
    }

    public final String resolveFileName(Uri uri) {
        try {
            // The cursor is closed by try-with-resources; null comes back when there is no row or
            // no DISPLAY_NAME column, and exceptions are logged and also yield null.
            try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                if (cursor == null || !cursor.moveToFirst()) {
                    return null;
                }
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0) {
                    return cursor.getString(nameIndex);
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "无法读取选择文件名: " + uri, e);
        }
        return null;
    }

    @Override
    public void onDestroy() {
        // The task is stopped before super.onDestroy, and the reference is dropped.
        if (backupTask != null) {
            backupTask.stop();
            backupTask = null;
        }
        running = false;
        pendingCount = 0;
        // dismiss is called only on a dialog that is still showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Excel导出辅助方法
     * 一个excel满（>1048575行）先填第一个，接着第二个...
     * @param products 商品数据列表
     * @param batchCount 批次数量
     * @param backupDir 备份目录
     * @return 最后一个Excel文件
     */
    public static File exportInBatches(List<BatchRecord> products, int batchCount, File backupDir) throws IOException {
        // Stays null, and is returned as null, when batchCount is 0 or less.
        File lastFile = null;
        
        // 创建备份目录
        if (!backupDir.exists()) {
            backupDir.mkdirs();
        }
        
        // 生成文件名前缀
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String filePrefix = "商品数据_" + timestamp;
        
        // 按批次导出（每批1048575条数据）
        int batchSize = 1048575;
        for (int i = 0; i < batchCount; i++) {
            // For example, 2,000,000 records with batchCount 2 give file 1 with indices
            // 0–1,048,574 and file 2 with the remaining 952,425. batchCount must not exceed
            // ceil(size / batchSize); otherwise startIndex passes endIndex and subList throws.
            int startIndex = i * batchSize;
            int endIndex = Math.min((i + 1) * batchSize, products.size());
            // subList is a view of products, so the source list must not change during the export.
            List<BatchRecord> batchProducts = products.subList(startIndex, endIndex);
            
            // 生成文件名
            String fileName = filePrefix + "_" + (i + 1) + ".xlsx";
            File outputFile = new File(backupDir, fileName);
            
            // 写入工作簿
            writeWorkbook(batchProducts, outputFile);
            
            // 更新最后一个文件
            lastFile = outputFile;
        }
        
        return lastFile;
    }
    
    /**
     * 写入工作簿
     * @param products 商品数据
     * @param outputFile 输出文件
     * @throws IOException 写入异常
     */
    public static void writeWorkbook(List<BatchRecord> products, File outputFile) throws IOException {
        // Keeps only 100 rows in memory and flushes older rows to temporary files, which dispose
        // removes at the end.
        SXSSFWorkbook workbook = new SXSSFWorkbook(100);
        
        try {
            Sheet sheet = workbook.createSheet("商品批次数据");
            
            // 创建表头
            Row headerRow = sheet.createRow(0);
            String[] headers = {"条码", "商品名称", "生产日期", "保质期", "到期日期", "退货属性", "数量", "区域", "分类", "保存时间", "备注", "是否检查"};
            for (int i = 0; i < headers.length; i++) {
                Cell cell = headerRow.createCell(i);
                cell.setCellValue(headers[i]);
            }
            
            // 填充数据
            int rowNum = 1;
            for (BatchRecord product : products) {
                // Data rows start at 1, under the header row.
                Row row = sheet.createRow(rowNum++);
                row.createCell(0).setCellValue(product.getBarcode() != null ? product.getBarcode() : "");
                row.createCell(1).setCellValue(product.getProductName() != null ? product.getProductName() : "");
                row.createCell(2).setCellValue(product.getManufactureDate() != null ? product.getManufactureDate() : "");
                // The shelf life is joined with its unit, so 12 and "月" give "12 月"; a null unit
                // leaves "12 ".
                row.createCell(3).setCellValue(product.getShelfLife() + " " + (product.getShelfLifeUnit() != null ? product.getShelfLifeUnit() : ""));
                row.createCell(4).setCellValue(product.getExpirationDate() != null ? product.getExpirationDate() : "");
                row.createCell(5).setCellValue(product.getReturnAttribute() != null ? product.getReturnAttribute() : "");
                // Quantity is written as a numeric cell, while every other column is text.
                row.createCell(6).setCellValue(product.getQuantity());
                row.createCell(7).setCellValue(product.getArea() != null ? product.getArea() : "");
                row.createCell(8).setCellValue(product.getCategory() != null ? product.getCategory() : "");
                row.createCell(9).setCellValue(product.getSaveTime() != null ? product.getSaveTime() : "");
                row.createCell(10).setCellValue(product.getRemark() != null ? product.getRemark() : "");
                // The checked flag is written as 是 or 否.
                row.createCell(11).setCellValue(product.isChecked() ? "是" : "否");
            }
            
            // 写入到文件
            try (FileOutputStream fos = new FileOutputStream(outputFile)) {
                workbook.write(fos);
            }
        } finally {
            // 关闭工作簿
            try {
                workbook.close();
            } catch (IOException e) {
                Log.w(TAG, "关闭工作簿失败", e);
            }
            workbook.dispose();
        }
    }
}
