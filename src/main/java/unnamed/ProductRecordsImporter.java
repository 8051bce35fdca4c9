/*
 * Imports product batch rows from an Excel workbook into the app database, and offers helpers that
 * clean up the cell text those rows contain. The main path is importExcelFile: it opens the first
 * sheet with POI, wraps it in a PoiSheetReader and hands it to importRows. importRows checks the
 * header, loads every product and batch into memory maps, and merges each row by barcode,
 * production date, expiry date and area, buffering database writes. A separate zip and XML path
 * reads a sheet without POI: call readSharedStrings first, then pass its list to readSheetRows,
 * which finds the sheet through findSheetEntryName.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;
import android.util.Xml;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Every member is static, so the class is used through its name and never instantiated.
 */
public abstract class ProductRecordsImporter {
    private static final String TAG = "ProductRecordsImporter";

    public static final LongObjectTable EMPTY_TABLE = new LongObjectTable(0, new long[0], new Object[0]);

    // 将选择的Excel复制到缓存目录的临时文件
    public static File copyUriToTempFile(Context context, Uri uri) throws IOException {
        // The temp file always gets an .xlsx suffix in the cache directory, whatever the source
        // content actually is.
        File tmp = File.createTempFile("records_import_", ".xlsx", context.getCacheDir());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(tmp)) {
            // Try-with-resources skips closing a null resource, so checking for null here still
            // lets the already opened FileOutputStream be closed on the way out.
            if (in == null) throw new IOException("无法读取选择的Excel文件");
            // The stream is copied in 8 KB chunks until read returns -1, which signals end of
            // stream.
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        }
        return tmp;
    }

    /**
     * 用POI读取第一个工作表并导入，按文件方式失败时改用流方式重试。
     * 返回导入的条数；-1表示没有工作表，-2表示无法解析，-3表示表头校验未通过。
     */
    public static int importExcelFile(File excelFile, Context context, ImportLogger logger, ImportLogger skipLogger, ProgressListener progress) {
        // The first attempt hands POI the File itself.
        try (Workbook workbook = WorkbookFactory.create(excelFile)) {
            Sheet sheet;
            // The sheet is null only when the workbook has no sheets at all, and that case returns
            // -1.
            if (workbook.getNumberOfSheets() > 0) {
                sheet = workbook.getSheetAt(0);
            } else {
                sheet = null;
            }
            if (sheet == null) return -1;
            return importRows(new PoiSheetReader(sheet), context, logger, skipLogger, progress);
        } catch (Exception fileError) {
            Log.w(TAG, "POI按文件方式解析Excel失败，改用流方式重试", fileError);
            // The retry reopens the same file as an InputStream and repeats the sheet selection
            // and import unchanged.
            try (InputStream is = new FileInputStream(excelFile);
                 Workbook workbook = WorkbookFactory.create(is)) {
                Sheet sheet;
                if (workbook.getNumberOfSheets() > 0) {
                    sheet = workbook.getSheetAt(0);
                } else {
                    sheet = null;
                }
                if (sheet == null) return -1;
                return importRows(new PoiSheetReader(sheet), context, logger, skipLogger, progress);
            } catch (Exception e) {
                Log.w(TAG, "POI回退解析Excel失败", e);
                // -2 is returned only when both the file attempt and the stream attempt have
                // failed; a -3 from importRows passes straight through either attempt.
                return -2;
            }
        }
    }

    public static boolean isXlsxFile(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return false;
            }
            // xlsx是ZIP文件，以 "PK\3\4" 开头
            byte[] bytes = new byte[4];
            // A read that returns fewer than four bytes, for example from a file shorter than four
            // bytes, yields false rather than an error.
            return in.read(bytes) == 4 && bytes[0] == 'P' && bytes[1] == 'K' && bytes[2] == 3 && bytes[3] == 4;
        } catch (IOException e) {
            // If the stream can't be opened, the check falls back to a case-insensitive ".xlsx"
            // ending on the display name; a null name gives false.
            String name = queryDisplayName(context, uri);
            return name != null && name.toLowerCase(Locale.ROOT).endsWith(".xlsx");
        }
    }

    public static ShelfLife parseShelfLife(String src) {
        // src must not be null, because trim is called on it directly; blank input gives ("0",
        // "天").
        String trimmed = src.trim();
        if (trimmed.isEmpty()) {
            return new ShelfLife("0", "天");
        }
        // The regex takes the first run of digits and an optional unit made of CJK or Latin
        // letters after it. For example, "12 个月" gives ("12", "个月"), "180" gives ("180", "天"), and
        // "abc" has no digits and falls to ("0", "天").
        Pattern p = Pattern.compile("(\\d+)(?:\\s*([\\u4e00-\\u9fa5A-Za-z]+))?");
        Matcher m = p.matcher(trimmed);
        if (m.find()) {
            String days = m.group(1);
            // A missing or blank unit group defaults to "天".
            String unit = (m.group(2) != null && !m.group(2).trim().isEmpty()) ? m.group(2).trim() : "天";
            return new ShelfLife(days, unit);
        } else {
            return new ShelfLife("0", "天");
        }
    }

    public static String normalizeNumberText(String raw) {
        if (raw == null) return "";
        // Non-breaking spaces, ordinary spaces and thousands commas are removed, so "1,234 "
        // becomes "1234".
        String value = raw.trim().replace("\u00A0", "").replace(" ", "").replace(",", "");
        // A leading apostrophe is dropped, so "'0123" becomes "0123" with its leading zero kept.
        if (value.startsWith("'")) {
            value = value.substring(1);
        }
        // Only scientific notation goes through BigDecimal. For example, "1.5E3" becomes 1.5E+3
        // after stripTrailingZeros, and toPlainString prints it as "1500".
        if (value.matches("[+-]?\\d+(?:\\.\\d+)?[eE][+-]?\\d+")) {
            try {
                BigDecimal decimal = new BigDecimal(value);
                // A zero value is rebuilt with scale 0, so "0E5" prints as plain "0" whatever
                // exponent it carried.
                if (decimal.signum() == 0) {
                    decimal = new BigDecimal(BigInteger.ZERO, 0);
                } else {
                    decimal = decimal.stripTrailingZeros();
                }
                return decimal.toPlainString();
            } catch (NumberFormatException e) {
                return value;
            }
        }
        // 删除.0后面的内容
        if (value.matches("\\d+\\.0+")) {
            value = value.substring(0, value.indexOf('.'));
        }
        return value;
    }

    public static String toIntegerText(String raw) {
        // Returns the digits of a non-negative whole number, or "" otherwise. For example, "3.0"
        // gives "3", "1,200" gives "1200", "2.5" gives "", "-1" gives "", and "abc" gives ""
        // through the caught NumberFormatException.
        String value = raw == null ? "" : raw.trim();
        value = value.replace(",", "");
        if (!value.isEmpty()) {
            try {
                BigDecimal decimal = new BigDecimal(value);
                // Negative values skip the conversion and end as "".
                if (decimal.signum() >= 0) {
                    if (decimal.signum() == 0) {
                        decimal = new BigDecimal(BigInteger.ZERO, 0);
                    } else {
                        decimal = decimal.stripTrailingZeros();
                    }
                    // After stripping zeros, a positive scale means a real fraction remains, so
                    // only scale ≤ 0 is converted. For example, "1E2" strips to scale -2 and
                    // yields "100".
                    if (decimal.scale() <= 0) {
                        return decimal.toBigIntegerExact().toString();
                    }
                }
            } catch (NumberFormatException | ArithmeticException ignored) {
            }
        }
        return "";
    }

    public static String normalizeDate(String raw) {
        if (raw == null || raw.isEmpty()) return "";
        try {
            // Digit-only text of four to six digits, with an optional fraction, is tried as an
            // Excel date serial number before any text parsing.
            if (raw.matches("\\d{4,6}(\\.\\d+)?")) {
                double d = Double.parseDouble(raw);
                // 数值在此范围内时按Excel日期序列号转换
                if (d >= 40000 && d <= 60000) {
                    Date date = DateUtil.getJavaDate(d);
                    SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    return fmt.format(date);
                }
            }
        } catch (Exception ignored) {}
        String s = raw;
        try {
            // Slashes are turned into dashes, so both separators go through the same three-part
            // split.
            if (s.contains("/")) s = s.replace("/", "-");
            String[] parts = s.split("-");
            if (parts.length == 3) {
                // When the last part has four digits, the year is moved to the front and the other
                // two parts keep their order: "MM-dd-yyyy" becomes "yyyy-MM-dd".
                if (parts[2].length() == 4) {
                    s = parts[2] + "-" + parts[0] + "-" + parts[1];
                } else if (parts[0].length() == 2) {
                    // 处理两位数年份（如24-11-26 -> 2024-11-26）
                    parts[0] = "20" + parts[0];
                    s = parts[0] + "-" + parts[1] + "-" + parts[2];
                }
            }
            // Parsing and formatting again pads single-digit fields, so "yyyy-M-d" comes out as
            // "yyyy-MM-dd"; SimpleDateFormat is lenient by default, so out-of-range fields roll
            // over instead of failing.
            SimpleDateFormat inFmt = new SimpleDateFormat("yyyy-MM-dd");
            Date d = inFmt.parse(s);
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
            return fmt.format(d);
        } catch (Exception e) {
            // On a parse failure the possibly rewritten string is returned, not "". Non-date text
            // therefore stays non-empty and passes the emptiness checks in importRows.
            return s;
        }
    }

    public static int importRows(SheetReader sheet, Context context, ImportLogger logger, ImportLogger skipLogger, ProgressListener progress) {
        // Fewer than two physical rows means there is no data row under the header; this check and
        // the two header checks below all return -3.
        if (sheet.getPhysicalNumberOfRows() < 2) {
            logger.log(context.getString(R.string.backup_import_empty_file));
            return -3;
        }

        if (sheet.getColumnCount() <= 0) {
            logger.log(context.getString(R.string.backup_import_no_header));
            return -3;
        }

        // 必需的列及其可用的表头名称
        String[][] names = new String[][]{
                new String[]{"条码", "条形码"},
                new String[]{"商品名称", "产品名称"},
                new String[]{"生产日期"},
                new String[]{"保质期"},
                new String[]{"到期日期"},
                new String[]{"退货属性"},
        };
        boolean ok = true;
        boolean[] found = new boolean[names.length];
        // Each header cell is stripped of BOM, non-breaking spaces and all whitespace, so "生产 日期"
        // matches "生产日期"; one cell can mark several groups only if it appears in each.
        for (int c = 0; c < sheet.getColumnCount(); c++) {
            String h = sheet.getCellFormatted(0, c);
            String s = h == null ? "" : h.trim();
            // 清理BOM和其他不可见字符
            s = s.replace("\uFEFF", "").replace("\u00A0", "").replaceAll("\\s+", "");
            if (s.isEmpty()) continue;
            for (int i = 0; i < names.length; i++) {
                if (found[i]) continue;
                for (String name : names[i]) {
                    if (name.equals(s)) { found[i] = true; break; }
                }
            }
        }
        // Each missing group is logged once, with its alternatives joined by "/", such as
        // "条码/条形码"; all missing groups are reported before returning.
        for (int i = 0; i < names.length; i++) {
            if (!found[i]) {
                String options = "";
                for (int j = 0; j < names[i].length; j++) {
                    if (j > 0) options += "/";
                    options += names[i][j];
                }
                logger.log(context.getString(R.string.backup_import_missing_columns, options));
                ok = false;
            }
        }
        if (!ok) return -3;
        // The last row index is the progress total; progress starts at 0 and advances with row
        // indices.
        int lastRowNum = sheet.getLastRowNum();
        progress.onProgress(0, lastRowNum);
        AppDatabase db = AppDatabase.getInstance(context);
        ProductBatchDao productBatchDao = db.getProductBatchDao();
        ProductDao productDao = db.getTeamDao();

        // If several products share a barcode, the one read last overwrites the earlier ones.
        Map<String, Product> productsByBarcode = new HashMap<>();
        List<Product> allProducts = ((ProductDaoImpl) productDao).getAllProducts();
        for (Product product : allProducts) {
            productsByBarcode.put(product.barcode, product);
        }

        // Existing batches are grouped under the key "barcode|productionDate|expiryDate". A list
        // is kept because the same key can appear in several areas.
        Map<String, List<ProductBatch>> dbByBarcode = new HashMap<>();
        List<ProductBatch> allRecords = productBatchDao.getAllSettings();
        for (ProductBatch record : allRecords) {
            String key = record.getBarcode() + "|" + record.getProductionDate() + "|" + record.getExpiryDate();
            List<ProductBatch> list = dbByBarcode.get(key);
            if (list == null) {
                list = new ArrayList<>();
                dbByBarcode.put(key, list);
            }
            list.add(record);
        }

        // 解析列索引（通过表头名称）
        int colBarcode = Math.max(findColumnIndex(sheet, "条码"), findColumnIndex(sheet, "条形码"));
        int colName = Math.max(findColumnIndex(sheet, "商品名称"), findColumnIndex(sheet, "产品名称"));
        int colProd = findColumnIndex(sheet, "生产日期");
        int colShelf = findColumnIndex(sheet, "保质期");
        int colExp = findColumnIndex(sheet, "到期日期");
        int colRet = findColumnIndex(sheet, "退货属性");
        
        // 可选列：数量（如果没有则默认为1）
        int colQuantity = findColumnIndex(sheet, "数量");
        
        // 其他可选列
        int colArea = findColumnIndex(sheet, "区域");
        int colCategory = findColumnIndex(sheet, "分类");
        int colStorageTime = findColumnIndex(sheet, "保存时间");
        int colRemark = findColumnIndex(sheet, "备注");
        int colChecked = findColumnIndex(sheet, "是否检查");

        // success counts rows that reached the write stage. Rows skipped by a continue, and rows
        // that throw, are not counted.
        int success = 0;
        ArrayList<ProductBatch> pendingInserts = new ArrayList<>();
        List<ProductBatch> pendingDeletes = new ArrayList<>();
        Set<Long> deletedIds = new HashSet<>();

        // Row 0 is the header, so data starts at 1 and the bound is inclusive of the last row
        // index.
        for (int r = 1; r <= sheet.getLastRowNum(); r++) {
            try {
                String barcode = sheet.getCellText(r, colBarcode);
                // A row with an empty barcode is skipped without any log entry.
                if (barcode.isEmpty()) continue;

                Product product = productsByBarcode.get(barcode);
                String productName;
                String refundAttr;
                String productCategory;
                // An unknown barcode is reported to skipLogger, but the row is still imported if
                // the sheet gives a name, with category "其他"; a known product's name, return
                // attribute and category override the sheet's.
                if (product == null) {
                    // 条码不在商品表中时，从表格读取商品名称和退货属性
                    skipLogger.log(context.getString(R.string.backup_import_row_unknown_product, r, barcode));
                    productName = sheet.getCellFormatted(r, colName);
                    refundAttr = sheet.getCellFormatted(r, colRet);
                    
                    // 没有商品名称则跳过
                    if (productName.isEmpty()) {
                        logger.log(context.getString(R.string.backup_import_row_no_name, r, barcode));
                        continue;
                    }
                    productCategory = "其他";
                } else {
                    // 使用商品表中已有的商品信息
                    productName = product.productName;
                    refundAttr = product.returnable;
                    productCategory = product.category;
                }

                String prodDate = sheet.getCellFormatted(r, colProd);
                // Because normalizeDate returns unparseable text as it is, this emptiness check
                // rejects only blank cells.
                prodDate = normalizeDate(prodDate);
                if (prodDate.isEmpty()) {
                    logger.log(context.getString(R.string.backup_import_row_no_prod_date, r, barcode));
                    continue;
                }
                
                // 保质期
                String shelfRaw = sheet.getCellFormatted(r, colShelf);
                if (shelfRaw.isEmpty()) {
                    logger.log(context.getString(R.string.backup_import_row_no_shelf_life, r, barcode));
                    continue;
                }
                // A cell such as "6月" is split into the amount "6" and the unit "月", which are
                // stored separately.
                ShelfLife shelfLife = parseShelfLife(shelfRaw);
                String keepDay = shelfLife.amount;
                String keepDayUnit = shelfLife.unit;
                
                String expDate = sheet.getCellFormatted(r, colExp);
                expDate = normalizeDate(expDate);
                if (expDate.isEmpty()) {
                    logger.log(context.getString(R.string.backup_import_row_no_exp_date, r, barcode));
                    continue;
                }

                // 提取可选字段（如果文件中没有这些列，必须设置默认值！！！）
                // 提取数量（如果文件中没有数量列或数量为空，设置默认值为1）
                String quantity = colQuantity >= 0 ? toIntegerText(sheet.getCellFormatted(r, colQuantity)) : "";
                if (quantity.isEmpty()) {
                    quantity = "1";
                }
                String area = colArea >= 0 ? sheet.getCellFormatted(r, colArea) : "";
                if (area.isEmpty()) {
                    area = "A区"; // 没读取到区域时，默认使用A区
                }
                String category = colCategory >= 0 ? sheet.getCellFormatted(r, colCategory) : "";
                if (category.isEmpty()) {
                    category = productCategory;
                }
                String storageTime = colStorageTime >= 0 ? sheet.getCellFormatted(r, colStorageTime) : "";
                String remark = colRemark >= 0 ? sheet.getCellFormatted(r, colRemark) : "";
                boolean isChecked = false;
                if (colChecked >= 0) {
                    String checkedStr = sheet.getCellFormatted(r, colChecked);
                    // "是", "true" in any case, or "1" count as checked; any other text, including
                    // blank, leaves it false.
                    isChecked = "是".equals(checkedStr) || "true".equalsIgnoreCase(checkedStr) || "1".equals(checkedStr);
                }

                ProductBatch pb = new ProductBatch(barcode, productName, prodDate, keepDay, keepDayUnit, expDate, refundAttr, quantity, area);
                pb.setCategory(category);
                // 表格未提供保存时间时使用当前时间
                if (!storageTime.isEmpty()) {
                    pb.setStorageTime(storageTime);
                } else {
                    // Without a storage time in the sheet, the current local time is stamped in
                    // "yyyy-MM-dd HH:mm:ss".
                    SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    pb.setStorageTime(fmt.format(new Date()));
                }
                if (!remark.isEmpty()) {
                    pb.setRemark(remark);
                }
                pb.setChecked(isChecked);
                // This key must be built exactly like the one used to index the database records,
                // or no row would ever find its existing batch.
                String key = barcode + "|" + prodDate + "|" + expDate;
                List<ProductBatch> matches = dbByBarcode.get(key);
                if (matches != null && !matches.isEmpty()) {
                    // 查找是否有相同条码、生产日期、到期日期和区域的记录
                    ProductBatch sameRecord = null;
                    // Records whose ids are already queued for deletion are ignored. The stored
                    // area is trimmed and compared to the row's area as read, which may be the
                    // default "A区".
                    for (ProductBatch record : matches) {
                        if (deletedIds.contains(record.getId())) {
                            continue;
                        }
                        String recordArea = record.getArea() == null ? "" : record.getArea().trim();
                        if (recordArea.equals(area)) {
                            sameRecord = record;
                            break;
                        }
                    }
                    
                    // On an exact match, the sheet's values are kept except for the database id,
                    // remark, checked flag and, when the sheet has none, the storage time. The
                    // record is then queued in pendingDeletes.
                    if (sameRecord != null) {
                        // 找到相同条码、生产日期、到期日期和区域的记录：保留原id、备注和检查状态，其他属性使用表格的值
                        pb.setId(sameRecord.getId()); // 保留原id
                        pb.setRemark(sameRecord.getRemark()); // 保留原备注
                        pb.setChecked(sameRecord.isChecked()); // 保留原检查状态
                        // 保存时间：优先使用Excel的保存时间，如果Excel没有则保留数据库的保存时间
                        if (storageTime.isEmpty()) {
                            pb.setStorageTime(sameRecord.getStorageTime());
                        }
                        // 其他字段使用Excel值（已经在pb中设置了）
                        pendingDeletes.add(pb); // 加入待处理列表，按批提交
                    } else {
                        // With no area match, the first record under the key is updated: its area
                        // is combined through ProductBatchMerger.mergeAreas, and the remaining
                        // records under the key are marked for deleteById at the end. If that
                        // first record is already marked, nothing is written, but the row still
                        // counts toward success.
                        ProductBatch record = matches.get(0);
                        if (!deletedIds.contains(record.getId())) {
                            String keepRemark = record.getRemark();
                            boolean keepChecked = record.isChecked();
                            // 相同条码、生产日期、到期日期，但区域不同：更新区域等
                            String oldArea = record.getArea() == null ? "" : record.getArea();
                            String newArea = ProductBatchMerger.mergeAreas(oldArea, area);
                            BigInteger totalQuantity = new BigInteger(quantity);
                            for (int i = 1; i < matches.size(); i++) {
                                ProductBatch other = matches.get(i);
                                if (deletedIds.contains(other.getId())) {
                                    continue;
                                }
                                String otherArea = other.getArea() == null ? "" : other.getArea();
                                newArea = ProductBatchMerger.mergeAreas(newArea, otherArea);
                                totalQuantity = totalQuantity.add(BigInteger.valueOf(other.getQuantity()));
                            }
                            record.setArea(newArea);
                            // 其他字段也用Excel值
                            if (!storageTime.isEmpty()) {
                                record.setStorageTime(storageTime);
                            }
                            record.setProductName(productName);
                            record.setShelfLife(pb.getShelfLife());
                            record.setShelfLifeUnit(pb.getShelfLifeUnit());
                            record.setQuantity(totalQuantity.toString());
                            record.setReturnAttribute(refundAttr);
                            record.setRemark(keepRemark);
                            record.setChecked(keepChecked);
                            pendingDeletes.add(record);
                            for (int i = 1; i < matches.size(); i++) {
                                deletedIds.add(matches.get(i).getId());
                            }
                        }
                    }
                } else {
                    // The new record is also registered under its key, so a later row in the same
                    // file with the same key takes the match path instead of inserting a second
                    // time.
                    pendingInserts.add(pb);
                    List<ProductBatch> list = dbByBarcode.get(key);
                    if (list == null) {
                        list = new ArrayList<>();
                        dbByBarcode.put(key, list);
                    }
                    list.add(pb);
                }
                success++;
                // Inserts and deletes are each flushed once 100 have accumulated, which bounds the
                // memory used on large sheets.
                if (pendingInserts.size() >= 100) {
                    productBatchDao.insertAll(pendingInserts);
                    pendingInserts.clear();
                }
                if (pendingDeletes.size() >= 100) {
                    for (ProductBatch del : pendingDeletes) {
                        productBatchDao.update(del);
                    }
                    pendingDeletes.clear();
                }
                // Progress is reported only for counted rows; skipped rows advance nothing until
                // the next counted one.
                progress.onProgress(r, lastRowNum);
            } catch (Exception e) {
                Log.e(TAG, "Error processing row " + r, e);
                logger.log(context.getString(R.string.backup_import_row_error, r, e.getMessage()));
            }
        }
        // Remaining batches are flushed after the loop in this order: inserts, then the
        // pendingDeletes list, then deleteById for every marked id.
        if (!pendingInserts.isEmpty()) {
            productBatchDao.insertAll(pendingInserts);
        }
        if (!pendingDeletes.isEmpty()) {
            for (ProductBatch del : pendingDeletes) {
                productBatchDao.update(del);
            }
        }
        for (Long id : deletedIds) {
            productBatchDao.deleteById(id);
        }

        return success;
    }

    public static String queryDisplayName(Context context, Uri uri) {
        // Returns the provider's display name, or null when the cursor is empty, has no
        // DISPLAY_NAME column, or the query throws.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "无法读取选择文件名: " + uri, e);
        }
        return null;
    }

    public static ArrayList<Map<String, String>> readSheetRows(List<String> sharedStrings, File excelFile) throws IOException, XmlPullParserException {
        // Each row becomes a map from column letters to cell text. sharedStrings must come from
        // readSharedStrings on the same file, because cells of type "s" hold indices into it.
        try (ZipFile zipFile = new ZipFile(excelFile)) {
            String sheetEntryName = findSheetEntryName(zipFile);
            if (sheetEntryName == null) {
                throw new IOException("Excel中未找到工作表");
            }
            ZipEntry sheetEntry = zipFile.getEntry(sheetEntryName);
            if (sheetEntry == null) {
                throw new IOException("无法读取Excel工作表");
            }

            ArrayList<Map<String, String>> rows = new ArrayList<>();
            try (InputStream is = zipFile.getInputStream(sheetEntry)) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(is, "UTF-8");
                int eventType = parser.getEventType();
                // These fields describe the row and cell currently being parsed and are reset at
                // each closing c tag, so text outside a cell is not attributed to the next one.
                Map<String, String> currentRow = null;
                String currentCellRef = null;
                String currentCellType = null;
                String currentCellValue = null;
                boolean inValue = false;

                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        String name = parser.getName();
                        if ("row".equals(name)) {
                            currentRow = new HashMap<>();
                        } else if ("c".equals(name)) {
                            // 单元格按列字母记录（去掉引用中的行号）
                            String ref = parser.getAttributeValue(null, "r");
                            // The row digits are stripped from the cell reference, so "B12" is
                            // stored under "B"; a cell with no reference is stored under "".
                            currentCellRef = ref == null ? "" : ref.replaceAll("\\d", "");
                            currentCellType = parser.getAttributeValue(null, "t");
                            currentCellValue = "";
                        } else if (("v".equals(name) || "t".equals(name)) && currentCellRef != null) {
                            inValue = true;
                        }
                    } else if (eventType == XmlPullParser.TEXT && inValue) {
                        // Text may arrive in several TEXT events, so the pieces are appended
                        // together.
                        currentCellValue = currentCellValue == null ? parser.getText() : currentCellValue + parser.getText();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        String endName = parser.getName();
                        if ("v".equals(endName) || "t".equals(endName)) {
                            inValue = false;
                        } else if ("c".equals(endName)) {
                            if (currentRow != null && currentCellRef != null) {
                                String value = currentCellValue == null ? "" : currentCellValue.trim();
                                // 共享字符串单元格保存的是索引
                                if ("s".equals(currentCellType)) {
                                    try {
                                        int idx = Integer.parseInt(value);
                                        if (idx >= 0 && idx < sharedStrings.size()) {
                                            value = sharedStrings.get(idx);
                                        }
                                    } catch (NumberFormatException ignored) {
                                    }
                                }
                                currentRow.put(currentCellRef, value);
                            }
                            currentCellRef = null;
                            currentCellType = null;
                            currentCellValue = null;
                        } else if ("row".equals(endName)) {
                            // An empty row element still adds an empty map, but rows missing from
                            // the XML add nothing, so list positions need not match sheet row
                            // numbers.
                            if (currentRow == null) {
                                currentRow = new HashMap<>();
                            }
                            rows.add(currentRow);
                            currentRow = null;
                        }
                    }
                    eventType = parser.next();
                }
            }
            return rows;
        }
    }

    // 先按workbook.xml及其关系文件定位第一个工作表，找不到时取编号最小的sheet文件
    public static String findSheetEntryName(ZipFile zipFile) throws IOException {
        // These are the fixed package paths of the workbook part and its relationships part.
        String workbookEntryName = "xl/workbook.xml";
        String workbookRelsEntryName = "xl/_rels/workbook.xml.rels";
        ZipEntry workbookEntry = zipFile.getEntry(workbookEntryName);
        ZipEntry relsEntry = zipFile.getEntry(workbookRelsEntryName);
        String firstSheetTarget = null;
        if (workbookEntry != null && relsEntry != null) {
            String firstSheetId = null;
            try (InputStream is = zipFile.getInputStream(workbookEntry)) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(is, "UTF-8");
                int eventType = parser.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    // Only the first sheet element with a non-empty id attribute is used. The name
                    // check accepts a plain "id" or a prefixed form such as "r:id".
                    if (eventType == XmlPullParser.START_TAG && "sheet".equals(parser.getName())) {
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            String name = parser.getAttributeName(i);
                            if ("id".equals(name) || name.endsWith(":id")) {
                                String value = parser.getAttributeValue(i);
                                if (value != null && !value.isEmpty()) {
                                    firstSheetId = value;
                                    break;
                                }
                            }
                        }
                        if (firstSheetId != null) {
                            break;
                        }
                    }
                    eventType = parser.next();
                }
            } catch (XmlPullParserException ignored) {
            }

            if (firstSheetId != null) {
                String target = null;
                // That id is looked up in the relationships part to find its Target path.
                try (InputStream is = zipFile.getInputStream(relsEntry)) {
                    XmlPullParser parser = Xml.newPullParser();
                    parser.setInput(is, "UTF-8");
                    int eventType = parser.getEventType();
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_TAG && "Relationship".equals(parser.getName())) {
                            String id = null;
                            String candidate = null;
                            for (int i = 0; i < parser.getAttributeCount(); i++) {
                                String name = parser.getAttributeName(i);
                                if ("Id".equals(name)) {
                                    id = parser.getAttributeValue(i);
                                } else if ("Target".equals(name)) {
                                    candidate = parser.getAttributeValue(i);
                                }
                            }
                            if (firstSheetId.equals(id) && candidate != null && !candidate.isEmpty()) {
                                target = candidate;
                                break;
                            }
                        }
                        eventType = parser.next();
                    }
                } catch (XmlPullParserException ignored) {
                }
                if (target != null && !target.isEmpty()) {
                    // Targets are resolved under xl/. For example, "worksheets/sheet1.xml" becomes
                    // "xl/worksheets/sheet1.xml", and "/xl/worksheets/sheet1.xml" loses its
                    // leading slash.
                    String normalized = target.replace('\\', '/').trim();
                    if (normalized.startsWith("/")) {
                        firstSheetTarget = normalized.substring(1);
                    } else if (normalized.startsWith("xl/")) {
                        firstSheetTarget = normalized;
                    } else {
                        firstSheetTarget = "xl/" + normalized;
                    }
                }
            }
        }

        // The resolved path is used only if the zip really contains it; otherwise the name scan
        // below decides.
        if (firstSheetTarget != null && zipFile.getEntry(firstSheetTarget) != null) {
            return firstSheetTarget;
        }

        ArrayList<String> sheetEntries = new ArrayList<>();
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            String name = entry.getName();
            // The name scan only accepts entries named directly as xl/worksheets/sheetN.xml.
            if (name.matches("xl/worksheets/sheet\\d+\\.xml")) {
                sheetEntries.add(name);
            }
        }
        if (sheetEntries.isEmpty()) {
            return null;
        }
        // The candidates are sorted with SheetNameComparator and the first is returned; null means
        // the archive holds no worksheet entry.
        sheetEntries.sort(new SheetNameComparator());
        return sheetEntries.get(0);
    }

    public static int findColumnIndex(SheetReader sheet, String headerName) {
        // Asking for any name in a group matches every alternative in that group. The first six
        // groups must match the names table in importRows.
        String[][] variants = new String[][]{
                new String[]{"条码", "条形码"},
                new String[]{"商品名称", "产品名称"},
                new String[]{"生产日期"},
                new String[]{"保质期"},
                new String[]{"到期日期"},
                new String[]{"退货属性"},
                new String[]{"数量"},
                new String[]{"区域"},
                new String[]{"分类"},
                new String[]{"保存时间"},
                new String[]{"备注"},
                new String[]{"是否检查", "是否处理", "检查状态", "处理状态"},
        };
        String[] wantedNames = null;
        for (String[] v : variants) {
            if (Arrays.asList(v).contains(headerName)) { wantedNames = v; break; }
        }
        // A name that belongs to no group is matched only as itself.
        if (wantedNames == null) {
            wantedNames = new String[]{headerName};
        }
        // Header cells are cleaned the same way as in importRows, and the first matching column
        // from the left wins.
        for (int col = 0; col < sheet.getColumnCount(); col++) {
            String h = sheet.getCellFormatted(0, col);
            String name = h == null ? "" : h.trim();
            name = name.replace("\uFEFF", "").replace("\u00A0", "").replaceAll("\\s+", "");
            if (name.isEmpty()) continue;
            for (String want : wantedNames) {
                if (want.equals(name)) return col;
            }
        }
        return -1;
    }

    public static List<String> readSharedStrings(File excelFile) throws IOException, XmlPullParserException {
        try (ZipFile zipFile = new ZipFile(excelFile)) {
            // A workbook without a shared strings part gives an empty list, so readSheetRows then
            // keeps the raw index text of every "s" cell.
            ZipEntry entry = zipFile.getEntry("xl/sharedStrings.xml");
            if (entry == null) {
                return Collections.emptyList();
            }
            ArrayList<String> values = new ArrayList<>();
            try (InputStream is = zipFile.getInputStream(entry)) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(is, "UTF-8");
                int eventType = parser.getEventType();
                StringBuilder current = null;
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        String name = parser.getName();
                        // Each si element yields one entry, built by concatenating every t element
                        // inside it; the list position is the index that cells refer to.
                        if ("si".equals(name)) {
                            current = new StringBuilder();
                        } else if ("t".equals(name) && current != null) {
                            // nextText consumes up to the closing t tag, so the parser continues
                            // from there.
                            current.append(parser.nextText());
                        }
                    } else if (eventType == XmlPullParser.END_TAG && "si".equals(parser.getName())) {
                        if (current != null) {
                            values.add(current.toString());
                            current = null;
                        }
                    }
                    eventType = parser.next();
                }
            }
            return values;
        }
    }

}
