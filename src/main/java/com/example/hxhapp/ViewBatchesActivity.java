/*
 * Shows stored product batches in a list, with an area spinner and a filter radio group, and
 * imports and exports batches as CSV and XLSX. onCreate connects the list, buttons, spinner and
 * radio group to listener objects that are each given this activity. A picked import file arrives
 * in onActivityResult under request code 6 and is handed to a background task running on a new
 * single-thread pool. parseBatchRow, getCellText, formatDate, parseShelfLife and addQuantities
 * turn spreadsheet rows and cells into ProductBatch values. exportCsv and exportXlsx write the
 * same ten columns in the same order that parseBatchRow reads, so an exported file can be imported
 * back.
 */
package com.example.hxhapp;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.icu.text.DateFormat;
import android.icu.text.SimpleDateFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.opencsv.CSVWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

import unnamed.AreaSelectedListener;
import unnamed.BackgroundTask;
import unnamed.BackgroundThreadFactory;
import unnamed.BaseActivity;
import unnamed.BatchListAdapter;
import unnamed.BatchesClickListener;
import unnamed.CaptureListener;
import unnamed.ClickDispatcher;
import unnamed.Dialog2;
import unnamed.ImportException;
import unnamed.PreferencesHelper;
import unnamed.ProgressCancelListener;
import unnamed.ProductBatch;
import unnamed.ProductBatchDao;
import unnamed.RadioCheckedListener;
import unnamed.SyncTask;
import unnamed.ValueHolder3;

/**
 * 展示和管理商品批次的 Activity。
 */
public class ViewBatchesActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "ViewBatchesActivity";

    private static final int REQUEST_CODE_IMPORT = 6;
    public static final int NONE = 0, REQUEST_CODE = REQUEST_CODE_IMPORT;
    private static final String XLSX_EXTENSION = "xlsx";
    private static final String CSV_EXTENSION = "csv";
    public String defaultAreaFilter = "全部";
    /**
     * Assigned in onCreate from the shared AppDatabase instance and null before that.
     */
    public ProductBatchDao batchDao;
    public RecyclerView recyclerView;
    public BatchListAdapter batchAdapter;
    /**
     * Starts as an empty list in onCreate; the adapter is built separately and is not given this
     * list there.
     */
    public List<ProductBatch> batches;
    public RadioGroup filterRadioGroup;
    public Spinner areaSpinner;
    public Button exportButton;
    public Button deleteAllButton;
    public String selectedArea;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // The name the CSV import uses for parseShelfLife.
    public static CaptureListener splitShelfLife(String shelfLifeString) {
        return parseShelfLife(shelfLifeString);
    }

    /**
     * 解析一个可能包含数字和文本单位的保质期字符串为结构化结果
     *
     * @param shelfLifeString 输入的保质期字符串
     * @return 一个包含 shelfLifeValue (String) 和 shelfLifeUnit (String) 的二元组对象。
     */
    public static CaptureListener parseShelfLife(String shelfLifeString) {
        // Null, blank and digit-free input all fall back to the same default of 0 天, so callers
        // always get both a value and a unit.
        if (shelfLifeString == null) {
            return new CaptureListener("0", "天");
        }

        String trimmed = shelfLifeString.trim();

        if (trimmed.isEmpty()) {
            return new CaptureListener("0", "天");
        }

        // 使用正则表达式来同时匹配数字和可选的文本单位。
        Pattern pattern = Pattern.compile("(\\d+)(?:\\s*([\\u4e00-\\u9fa5A-Za-z]+))?");
        // find() takes the first run of digits anywhere in the text, optionally followed by spaces
        // and a run of CJK or Latin letters. So 约2周 gives 2 and 周, while 1.5年 gives 1 with no
        // unit, because the dot ends the match.
        Matcher matcher = pattern.matcher(trimmed);

        if (matcher.find()) {
            String value = matcher.group(1);      // 第一个捕获组：数字
            String rawUnit = matcher.group(2);    // 第二个捕获组：单位文本

            String unit;
            // A bare number is read as days, so 30 becomes 30 天.
            if (rawUnit == null || rawUnit.trim().isEmpty()) {
                unit = "天";
            } else {
                // Aliases fold into three standard units: 12m, 12 M and 12个月 all give 个月. An
                // unlisted unit such as 周 or months is kept exactly as written.
                switch (rawUnit.trim()) {
                    case "Y", "y", "年" -> unit = "年";
                    case "M", "m", "月", "个月" -> unit = "个月";
                    case "D", "d", "天", "日" -> unit = "天";
                    default -> unit = rawUnit.trim(); // 如果单位不匹配，使用原始文本
                }
            }
            // The number is returned as the matched text, so leading zeros stay: 012 remains 012.
            return new CaptureListener(value, unit);
        } else {
            // 如果连数字都找不到，返回默认值
            return new CaptureListener("0", "天");
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // A successful pick is expected to carry an Intent whose data is the chosen file URI.
        if (requestCode == REQUEST_CODE_IMPORT && resultCode == RESULT_OK) {
            Uri fileUri = resultData.getData();
            String extension;
            ContentResolver contentResolver = getContentResolver();

            // 1. 确定扩展名
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            // The extension comes from the MIME type the ContentResolver reports, not from the
            // file name.
            extension = mime.getExtensionFromMimeType(contentResolver.getType(fileUri));

            String type = getContentResolver().getType(fileUri);
            // An unknown MIME type or extension ends the import silently, without showing any
            // dialog.
            if (type == null || extension == null) return;

            // The MIME prefix and the mapped extension must both match. Any other type, such as an
            // older xls sheet, falls through both branches and is ignored.
            if (type.startsWith("text/csv") && extension.equals(CSV_EXTENSION)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
                builder.setTitle(getString(R.string.batches_importing_title));
                builder.setMessage(getString(R.string.batches_import_wait));
                Dialog dialog = builder.create();
                dialog.show();

                // Each import builds its own pool with one thread. The CSV task receives a
                // main-looper handler and the plain waiting dialog.
                ThreadPoolExecutor executorService = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS,
                        new LinkedBlockingQueue<>(), new BackgroundThreadFactory((byte) 5));
                Handler mainHandler = new Handler(Looper.getMainLooper());
                executorService.execute(new BackgroundTask(this, fileUri, mainHandler, dialog, (byte) 24));
                executorService.shutdown();

            } else if (type.startsWith("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet") && extension.equals(XLSX_EXTENSION)) {
                // XLSX import uses the Dialog2 progress dialog with a cancel listener instead of a
                // plain AlertDialog. Its task receives that dialog and no handler.
                Dialog2 importDialog = new Dialog2(this, false);
                String title = getString(R.string.batches_importing_title);
                importDialog.title = title;
                importDialog.setCancelListener(new ProgressCancelListener(importDialog, title, (byte) 1));
                importDialog.setMessage(getString(R.string.batches_import_preparing));
                importDialog.show();

                ThreadPoolExecutor executorService = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS,
                        new LinkedBlockingQueue<>(), new BackgroundThreadFactory((byte) 6));
                executorService.execute(new SyncTask(this, fileUri, importDialog, (byte) 27));
                executorService.shutdown();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the search icon registers this activity as its listener, so other view ids do
        // nothing here.
        if (v.getId() == R.id.iv_search) {
            startActivity(new Intent(this, SearchActivity.class));
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_batches);

        // 初始化数据和视图
        batches = new ArrayList<>();
        batchDao = AppDatabase.getInstance(this).getProductBatchDao();

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        batchAdapter = new BatchListAdapter(this, getLayoutInflater());
        recyclerView.setAdapter(batchAdapter);

        // 初始化按钮
        exportButton = findViewById(R.id.btn_export);
        deleteAllButton = findViewById(R.id.btn_delete_all);
        filterRadioGroup = findViewById(R.id.filter_radio_group);

        // Export, share, delete-all and import each get their own BatchesClickListener instance,
        // and the instances differ only in the byte argument.
        exportButton.setOnClickListener(new BatchesClickListener(this, (byte) 0));

        Button btnShare = findViewById(R.id.btn_share);
        btnShare.setOnClickListener(new BatchesClickListener(this, (byte) 1));

        deleteAllButton.setOnClickListener(new BatchesClickListener(this, (byte) 2));

        ((Button) findViewById(R.id.btn_import)).setOnClickListener(new BatchesClickListener(this, (byte) 3));

        // 添加“当地轮次”按钮
        Button localRoundsButton = findViewById(R.id.btn_local_rounds);
        // Checked for null, so a layout without this button does not make onCreate fail.
        if (localRoundsButton != null) {
            localRoundsButton.setOnClickListener(new ClickDispatcher(this, (byte) 15));
        }

        // 初始化区域选择下拉框
        areaSpinner = findViewById(R.id.spinner_area);
        // the stored areas (A区, B区 and the added ones), starting on the entry form's area
        ValueHolder3 areas = ValueHolder3.getInstance(this);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, areas.getAreas());
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        areaSpinner.setAdapter(spinnerAdapter);
        areaSpinner.setSelection(Math.max(0, areas.getAreas().indexOf(((android.content.SharedPreferences) areas.value).getString("selected_area", "A区"))));
        areaSpinner.setOnItemSelectedListener(new AreaSelectedListener(this, (byte) 2));

        filterRadioGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, (byte) 3));

        // 搜索按钮
        ImageView searchButton = findViewById(R.id.iv_search);
        // The activity itself handles the search icon, through onClick.
        searchButton.setOnClickListener(this);
    }

    public final String formatDate(String dateStr) throws ImportException {
        try {
            // The same pattern both parses and formats, so any date it can parse comes back
            // normalised, with single-digit months and days gaining a leading zero.
            @SuppressLint("SimpleDateFormat") DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = outputFormat.parse(dateStr);
            return outputFormat.format(date);
        } catch (ParseException e) {
            // Text the pattern cannot parse, including an empty cell, is reported as an
            // ImportException that names the bad value.
            throw new ImportException(getString(R.string.batches_import_bad_date, dateStr));
        }
    }

    // The name the XLSX import uses for parseBatchRow.
    public final ProductBatch parseRow(Row row, DataFormatter formatter) throws ImportException {
        return parseBatchRow(row, formatter);
    }

    /**
     * 解析Excel行数据为ProductBatch对象。
     */
    public final ProductBatch parseBatchRow(Row row, DataFormatter formatter)
            throws ImportException {
        // 获取单元格数据（按导出格式顺序）
        String barcode = getCellText(row, 0, formatter);
        String productName = getCellText(row, 1, formatter);
        // Dates are checked as they are read, so a row with a bad date fails with the date message
        // even when barcode or name is also missing.
        String manufactureDate = formatDate(getCellText(row, 2, formatter));
        // Shelf life is one text cell such as 12 个月, the form both exporters write, and
        // parseShelfLife splits it below.
        String shelfLife = getCellText(row, 3, formatter);
        String expirationDate = formatDate(getCellText(row, 4, formatter));
        String returnable = getCellText(row, 5, formatter);
        String quantity = getCellText(row, 6, formatter);
        String area = getCellText(row, 7, formatter);

        // 处理保存时间（可能为空）
        String saveTime = getCellText(row, 8, formatter);
        // A blank save time is filled with the current time in yyyy-MM-dd HH:mm:ss format.
        if (saveTime.isEmpty()) {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            saveTime = sdf.format(new java.util.Date());
        }

        // 处理是否核对（可能为空）
        String checkedStr = getCellText(row, 9, formatter);
        // Only 是 or true, in any letter case, marks the batch checked; 否, a blank cell or any
        // other text leaves it unchecked.
        boolean checked = "是".equalsIgnoreCase(checkedStr)
                || "true".equalsIgnoreCase(checkedStr);

        // 验证核心字段
        if (barcode.isEmpty() || productName.isEmpty()) {
            // Barcode and product name are the only required fields; every other field may be an
            // empty string.
            throw new ImportException(getString(R.string.batches_import_missing_fields));
        }

        CaptureListener value = parseShelfLife(shelfLife);
        // value.first and value.second are the number and unit strings produced by parseShelfLife.
        ProductBatch newBatch = new ProductBatch(barcode, productName, manufactureDate, (String) value.first,
                (String) value.second, expirationDate, returnable, quantity, area);
        newBatch.setSaveTime(saveTime);
        newBatch.setChecked(checked);
        return newBatch;
    }


    /**
     * 获取单元格文本。
     */
    public static String getCellText(Row row, int cellIndex, DataFormatter formatter) {
        // RETURN_BLANK_AS_NULL turns both missing and blank cells into null, which becomes an
        // empty string.
        Cell cell = row.getCell(cellIndex, Row.MissingCellPolicy.RETURN_BLANK_AS_NULL);
        if (cell == null) return "";
        try {
            // The formatted text is trimmed, and any exception thrown while formatting also yields
            // an empty string, so callers never see null.
            return formatter.formatCellValue(cell).trim();
        } catch (Exception e) {
            return "";
        }
    }


    // The name the imports use for addQuantities.
    public final String mergeQuantity(String oldValue, String newValue) {
        return addQuantities(oldValue, newValue);
    }

    /**
     * 按照用户偏好把导入数量与已存在数量合并。
     * <p>
     * 使用 {@link BigDecimal} 精确相加，避免浮点误差。返回值用 {@code toPlainString()} 输出，不带科学计数法。
     * <p>
     * 解析任何一侧失败时退化为"覆盖"——直接返回新值，不引入半吊子累加。
     */
    public final String addQuantities(String oldValue, String newValue) {
        // quantity_import_mode defaults to add_import. Any other stored value makes the new
        // quantity replace the old one unchanged.
        String mode = PreferencesHelper.getPreferences(this)
                .getString("quantity_import_mode", "add_import");
        if (!"add_import".equals(mode)) {
            // replace_import：直用新值
            return newValue;
        }

        try {
            // Null or blank on either side counts as zero, so adding 5 to a blank old quantity
            // gives 5.
            BigDecimal oldNum = (oldValue == null || oldValue.trim().isEmpty())
                    ? BigDecimal.ZERO
                    : new BigDecimal(oldValue.trim());
            BigDecimal newNum = (newValue == null || newValue.trim().isEmpty())
                    ? BigDecimal.ZERO
                    : new BigDecimal(newValue.trim());
            BigDecimal sum = oldNum.add(newNum);
            // stripTrailingZeros 会把 100.00 → 1E+2，需要再手动格式化
            if (sum.signum() == 0) {
                // A zero sum, such as 0.00 plus 0, is forced to scale 0 so that it prints as 0 and
                // not 0.00.
                sum = BigDecimal.ZERO.setScale(0);
            } else {
                // 1.50 plus 2.5 is 4.00, which strips to 4. 99.50 plus 0.5 is 100.00, which strips
                // to 1E+2, and toPlainString then prints 100.
                sum = sum.stripTrailingZeros();
            }
            return sum.toPlainString();
        } catch (NumberFormatException ignored) {
            // 任一侧非数字字符串：覆盖
            return newValue;
        }
    }

    /**
     * 将商品批次数据导出为CSV文件。
     *
     * @param batches 要导出的商品批次列表。
     * @param csvFile 要写入的目标文件。
     */
    public final void exportCsv(List<ProductBatch> batches, File csvFile) {
        // The stream is UTF-8 and closed by try-with-resources. An IOException ends the export
        // without being passed to the caller.
        try (OutputStreamWriter writer = new OutputStreamWriter(
                new FileOutputStream(csvFile), StandardCharsets.UTF_8)) {
            CSVWriter csvWriter = new CSVWriter(writer);

            // Write headers - 使用国际化字符串
            String[] headers = {
                    getString(R.string.export_col_barcode),            // 条形码
                    getString(R.string.export_col_product_name),        // 商品名称
                    getString(R.string.web_server_col_manufacture_date),
                    getString(R.string.web_server_col_shelf_life),
                    getString(R.string.web_server_col_expiry_date),
                    getString(R.string.round_field_returnable),
                    getString(R.string.round_field_quantity),
                    getString(R.string.round_field_area),
                    getString(R.string.web_server_col_save_time),
                    getString(R.string.export_col_checked)              // 是否核对
            };
            // The headers are localized strings, but the column order matches the indexes 0 to 9
            // that parseBatchRow reads.
            csvWriter.writeNext(headers);

            // Write data
            for (ProductBatch batch : batches) {
                // Shelf life is written as value, space and unit, such as 12 个月, which
                // parseShelfLife splits back apart. Checked becomes 是 or 否, and on import 是 is
                // read back as checked.
                String[] data = {
                        batch.getBarcode(),
                        batch.getProductName(),
                        batch.getManufactureDate(),
                        batch.getShelfLifeValue() + " " + batch.getShelfLifeUnit(),
                        batch.getExpirationDate(),
                        batch.getReturnable(),
                        String.valueOf(batch.getQuantity()),
                        batch.getArea(),
                        batch.getSaveTime(),
                        batch.isChecked() ? "是" : "否"
                };
                csvWriter.writeNext(data);
            }
            csvWriter.close();
        } catch (IOException ignored) {
            // CSV导出失败时静默处理
        }
    }

    /**
     * 将商品批次数据导出为XLSX文件。
     *
     * @param batches  要导出的商品批次列表。
     * @param xlsxFile 要写入的目标文件。
     */
    public final void exportXlsx(List<ProductBatch> batches, File xlsxFile) throws IOException {
        // SXSSFWorkbook keeps at most 100 rows in memory and flushes older rows to temporary
        // files, which the finally block removes.
        SXSSFWorkbook workbook = new SXSSFWorkbook(100);
        try {
            Sheet sheet = workbook.createSheet("Product Batches");

            // Column widths are given in 1/256 of a character, so 18 * 256 is about 18 characters
            // wide.
            sheet.setColumnWidth(0, 18 * 256);  // 条形码
            sheet.setColumnWidth(1, 38 * 256);  // 商品名称
            sheet.setColumnWidth(2, 15 * 256);  // 生产日期
            sheet.setColumnWidth(3, 8 * 256);   // 保质期
            sheet.setColumnWidth(4, 15 * 256);  // 过期日期
            sheet.setColumnWidth(5, 30 * 256);  // 拒收方式
            sheet.setColumnWidth(6, 8 * 256);   // 数量
            sheet.setColumnWidth(7, 8 * 256);   // 区域
            sheet.setColumnWidth(8, 35 * 256);  // 保存时间
            sheet.setColumnWidth(9, 10 * 256);  // 是否核对

            // Row 0 holds the headers in the same order as the CSV export and parseBatchRow.
            Row headerRow = sheet.createRow(0);
            headerRow.createCell(0).setCellValue(getString(R.string.export_col_barcode));
            headerRow.createCell(1).setCellValue(getString(R.string.export_col_product_name));
            headerRow.createCell(2).setCellValue(getString(R.string.web_server_col_manufacture_date));
            headerRow.createCell(3).setCellValue(getString(R.string.web_server_col_shelf_life));
            headerRow.createCell(4).setCellValue(getString(R.string.web_server_col_expiry_date));
            headerRow.createCell(5).setCellValue(getString(R.string.round_field_returnable));
            headerRow.createCell(6).setCellValue(getString(R.string.round_field_quantity));
            headerRow.createCell(7).setCellValue(getString(R.string.round_field_area));
            headerRow.createCell(8).setCellValue(getString(R.string.web_server_col_save_time));
            headerRow.createCell(9).setCellValue(getString(R.string.export_col_checked));

            for (int i = 0; i < batches.size(); i++) {
                ProductBatch batch = batches.get(i);
                // Data rows start at index 1, so batch i is written to row i + 1, below the
                // header.
                Row row = sheet.createRow(i + 1);
                row.createCell(0).setCellValue(batch.getBarcode());
                row.createCell(1).setCellValue(batch.getProductName());
                row.createCell(2).setCellValue(batch.getManufactureDate());
                row.createCell(3).setCellValue(batch.getShelfLifeValue() + " " + batch.getShelfLifeUnit());
                row.createCell(4).setCellValue(batch.getExpirationDate());
                row.createCell(5).setCellValue(batch.getReturnable());
                row.createCell(6).setCellValue(batch.getQuantity());
                row.createCell(7).setCellValue(batch.getArea());
                row.createCell(8).setCellValue(batch.getSaveTime());
                row.createCell(9).setCellValue(batch.isChecked() ? "是" : "否");
            }

            // 写出到目标文件
            try (FileOutputStream out = new FileOutputStream(xlsxFile)) {
                // An IOException from opening or writing the target file is passed to the caller
                // once the finally block has run.
                workbook.write(out);
            }
        } finally {
            // 显式调用 close() 确保工作簿被关闭
            try {
                // A failure to close is only logged, so dispose still runs and does not replace an
                // exception already on its way from the write.
                workbook.close();
            } catch (IOException e) {
                Log.w(TAG, "关闭工作簿失败", e);
            }

            // SXSSFWorkbook 特定的临时文件清理
            workbook.dispose(); // 删除临时文件
        }
    }

    /**
     * 递归删除目录中的商品记录表导出文件。
     *
     * @param directory 要查找的目录。
     */
    public static void deleteExportedFiles(File directory) {
        // listFiles returns null for a path that is not a readable directory, and then nothing is
        // deleted.
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Recursion goes into every subdirectory. Only files whose whole name starts
                    // with 商品记录表 and ends in .xlsx are deleted, so CSV files are left alone.
                    deleteExportedFiles(file); // 递归处理子目录
                } else if (file.getName().matches("商品记录表.*\\.xlsx")) {
                    file.delete(); // 删除文件
                }
            }
        }
    }

}
