/*
 * Imports product rows (barcode, name, shelf life, returnable flag, category) from a spreadsheet
 * into a ProductDao, and fetches or unpacks the files that feed it. parseSpreadsheet first offers
 * the file to ZipImporter, then checks the ZIP signature. ZIP-based workbooks are read by
 * pull-parsing the shared-strings XML and the first sheet's XML directly, while anything else goes
 * through Apache POI's WorkbookFactory. Both paths map columns A–E to product fields with the same
 * normalizers, treat row 0 as a header, skip rows lacking a barcode or name, and insert in batches
 * of 100. The download, URI-copy and unzip helpers stage files in the app cache directory under
 * fixed or temp names for that import.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Xml;

import com.example.hxhapp.HXHApplication;
import com.example.hxhapp.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Abstract with only static members, so it acts as a namespace; all state lives in arguments and
 * in files in the cache directory.
 */
public abstract class SpreadsheetImporter {

    /**
     * Splits shelf-life text into a leading digit run and a trailing non-digit unit;
     * parseShelfLifeDays uses matches(), so the whole string must fit: "6个月" gives ("6", "个月"),
     * while "1年6个月" does not match at all.
     */
    public static final Pattern SHELF_LIFE_PATTERN = Pattern.compile("(\\d+)(\\D+)");

    /**
     * Returns null when the sheet has no data rows, when its XML cannot be parsed, or when POI
     * fails with a RuntimeException; IOException from reading propagates. Progress is reported
     * only for accepted rows, and productDao must be a ProductDaoImpl because batches are inserted
     * through that cast.
     */
    public static ImportResult parseSpreadsheet(File file, ProductDao productDao, ProgressListener progressListener) throws IOException {
        // An archive recognised by ZipImporter is imported entirely there, and its count and
        // detail are returned; everything below runs only when it returns null.
        ZipImportResult zipResult = ZipImporter.importFile(file, productDao, new ProgressAdapter(progressListener, (byte) 20));
        if (zipResult != null) {
            return new ImportResult(true, zipResult.count, zipResult.detail, zipResult.payload, null);
        }
        boolean isXlsx = false;
        // Reads the first four bytes: 'P','K',3,4 is the ZIP local-file signature that .xlsx
        // packages start with. A shorter file or any other header falls through to the POI path.
        try (FileInputStream fis = new FileInputStream(file)) {
            byte[] b = new byte[4];
            if (fis.read(b) == 4 && b[0] == 'P' && b[1] == 'K' && b[2] == 3 && b[3] == 4) {
                isXlsx = true;
            }
        } catch (IOException e) {
            // If the header cannot be read, the extension decides instead, compared in lower case
            // under Locale.ROOT, so "DATA.XLSX" still counts.
            isXlsx = file.getName().toLowerCase(Locale.ROOT).endsWith(".xlsx");
        }
        if (isXlsx) {
            try {
                // Shared strings are read first because sheet cells of type "s" store only an
                // index into this list.
                List<String> sharedStrings = readSharedStrings(file);
                List<Map<String, String>> allRows = readXlsxSheetRows(sharedStrings, file);
                // Row 0 is taken as the header, so a sheet with one row or none has nothing to
                // import; a warning is logged and null returned.
                if (allRows.size() <= 1) {
                    LogUtils.warn(getResourceString(R.string.util_imp_arc_empty));
                    return null;
                }
                List<Product> batch = new ArrayList<>();
                int totalRows = allRows.size();
                for (int i = 1; i < totalRows; i++) {
                    Map<String, String> rowMap = allRows.get(i);
                    String barcode = rowMap.get("A");
                    // A missing column A becomes "", and values written in scientific notation or
                    // with a trailing ".0" become plain digit strings.
                    barcode = normalizeCellText(barcode);
                    String name = rowMap.get("B");
                    name = name == null ? "" : name.trim();
                    // Rows without a barcode or a name are skipped without a progress report.
                    if (barcode.isEmpty() || name.isEmpty()) {
                        continue;
                    }
                    String shelfLife = rowMap.get("C");
                    int shelfLifeDays = parseShelfLifeDays(shelfLife);
                    String returnable = rowMap.get("D");
                    returnable = returnable == null ? "" : returnable.trim();
                    String categoryName = rowMap.get("E");
                    categoryName = categoryName == null ? "" : categoryName.trim();
                    if (categoryName.isEmpty()) {
                        // A blank category falls back to "其他" here and in parseCommodityRow alike.
                        categoryName = "其他";
                    }
                    Product product = new Product(barcode, shelfLifeDays, name, returnable, categoryName);
                    batch.add(product);
                    // Flushes every 100 products to keep the batch small; the final partial batch
                    // is inserted after the loop.
                    if (batch.size() >= 100) {
                        ((ProductDaoImpl) productDao).insertRows(batch);
                        batch.clear();
                    }
                    // i runs below totalRows, so the value stays under 100: with 5 rows (header
                    // plus 4) it reports 20, 40, 60, 80.
                    progressListener.onProgress(i * 100 / totalRows);
                }
                if (!batch.isEmpty()) {
                    ((ProductDaoImpl) productDao).insertRows(batch);
                }
                // The count is -1 here and in the POI path, unlike the archive branch, which
                // passes zipResult.count.
                return new ImportResult(true, -1, null, null, null);
            } catch (XmlPullParserException e) {
                String s = getResourceString(R.string.util_imp_arc_xml_parse_failed);
                Log2.w(s, e);
                return null;
            }
        }
        List<Product> batch = new ArrayList<>();
        // WorkbookFactory detects the format from the stream, so any non-ZIP workbook POI
        // understands is handled here; only the first sheet is read.
        try (InputStream fis = new FileInputStream(file); Workbook workbook = WorkbookFactory.create(fis)) {
            Sheet sheet = workbook.getSheetAt(0);
            // Row indices 1 up to the last row index are visited. getRow returns
            // null for an absent row, and parseCommodityRow maps that to null, so the row is
            // skipped.
            int physicalLines = sheet.getLastRowNum() + 1;
            physicalLines = Math.max(physicalLines, 1);
            for (int i = 1; i < physicalLines; i++) {
                Product product = parseCommodityRow(sheet.getRow(i));
                if (product != null) {
                    batch.add(product);
                    if (batch.size() >= 100) {
                        ((ProductDaoImpl) productDao).insertRows(batch);
                        batch.clear();
                    }
                    progressListener.onProgress(i * 100 / physicalLines);
                }
            }
        } catch (RuntimeException e) {
            // POI failures surface as RuntimeExceptions; a blank message is replaced by the
            // exception's simple class name so the report names a cause. Batches flushed before
            // the failure remain inserted.
            String msg = e.getMessage();
            if (msg == null || msg.trim().isEmpty()) {
                msg = e.getClass().getSimpleName();
            }
            String report = getResourceString(R.string.util_imp_arc_parse_failed_fmt, msg);
            Log2.w(report, e);
            return null;
        }
        if (!batch.isEmpty()) {
            ((ProductDaoImpl) productDao).insertRows(batch);
        }
        return new ImportResult(true, -1, null, null, null);
    }

    /**
     * Strips surrounding whitespace, no-break spaces, ordinary spaces and commas, then one leading
     * apostrophe, so " 6,901,234 " becomes "6901234" and "'0123" becomes "0123". Null yields "".
     */
    public static String normalizeCellText(String text) {
        if (text == null) {
            return "";
        }
        text = text.trim().replace("\u00A0", "").replace(" ", "").replace(",", "");
        if (text.startsWith("'")) {
            text = text.substring(1);
        }
        // Scientific notation is expanded through BigDecimal: "6.901234567E12" becomes
        // "6901234567000" and "1.50E1" becomes "15". A zero such as "0E3" is forced to scale 0 so
        // it prints "0".
        if (text.matches("[+-]?\\d+(?:\\.\\d+)?[eE][+-]?\\d+")) {
            try {
                BigDecimal decimal = new BigDecimal(text);
                decimal = decimal.signum() == 0 ? BigDecimal.ZERO.setScale(0) : decimal.stripTrailingZeros();
                return decimal.toPlainString();
            } catch (NumberFormatException e) {
                return text;
            }
        }
        // A whole number whose decimals are all zero loses its fraction, so "12345.00" becomes
        // "12345", while "12.50" is kept as it is.
        if (text.matches("\\d+\\.0+")) {
            text = text.substring(0, text.indexOf('.'));
        }
        return text;
    }

    /**
     * Converts shelf-life text to whole days, with 0 standing for none, blank or unrecognised
     * text.
     */
    public static int parseShelfLifeDays(String shelfLife) {
        if (shelfLife == null) {
            return 0;
        }

        // 去除首尾空白，空值或无保质期的写法视为 0
        shelfLife = shelfLife.trim();
        if (shelfLife.isEmpty() || "无".equals(shelfLife) || "长期".equals(shelfLife) || shelfLife.contains("无保质期") || "*".equals(shelfLife)) {
            return 0;
        }

        // 1. 处理纯数字（包含浮点数字符串，默认视为天）
        if (shelfLife.matches("\\d+(?:\\.0+)?")) {
            // Accepts digits optionally followed by '.' and zeros only, so "30" and "30.00" give
            // 30. "30.5" falls through, also fails the unit pattern, and yields 0.
            return new BigDecimal(shelfLife).intValue();
        }

        // 2. 处理带单位字符串
        Matcher matcher = SHELF_LIFE_PATTERN.matcher(shelfLife);
        if (matcher.matches()) {
            // A digit run too long for an int makes parseInt throw NumberFormatException, which is
            // not caught here; group(1) always exists after a successful match.
            int value = Integer.parseInt(Objects.requireNonNull(matcher.group(1)));
            String unit = matcher.group(2);

            // 判断单位并转换为天
            if (unit != null) {
                // Units are tested in the order day, month, year, so a unit containing 天 counts as
                // days even if it also contains 月; "6个月" gives 180 and "2年" gives 730.
                if (unit.contains("天")) {
                    return value; // 默认保持天数
                } else if (unit.contains("个月") || unit.contains("月")) {
                    return value * 30; // 1 个月 = 30 天
                } else if (unit.contains("年")) {
                    return value * 365; // 1 年 = 365 天
                }
            }
            // Any other unit text, such as "15d" or "3 days", keeps the number unchanged.
            return value; // 默认单位为天
        }
        // Text that is neither a plain number nor digits followed by a unit, such as "约6个月" or
        // "1年6个月", yields 0.
        return 0;
    }

    /**
     * Maps one POI row to a Product from cells 0–4, returning null for a missing row or when the
     * barcode or name is empty, so the caller skips it.
     */
    public static Product parseCommodityRow(Row row) {
        if (row == null) return null;

        String barcode = "";
        Cell barcodeCell = row.getCell(0);
        if (barcodeCell != null) {
            try {
                CellType cellType = barcodeCell.getCellType();
                // For a formula cell the cached result type decides, so the formula itself is
                // never evaluated here.
                if (cellType == CellType.FORMULA) {
                    cellType = barcodeCell.getCachedFormulaResultType();
                }
                if (cellType == CellType.STRING) {
                    barcode = normalizeCellText(barcodeCell.getStringCellValue());
                } else if (cellType == CellType.NUMERIC) {
                    // Numeric barcodes come back as doubles, and BigDecimal.valueOf goes through
                    // Double.toString, so 6.901234567891E12 becomes "6901234567891" rather than
                    // scientific text. Any exception leaves the barcode empty, which drops the
                    // row.
                    BigDecimal decimal = BigDecimal.valueOf(barcodeCell.getNumericCellValue());
                    decimal = decimal.signum() == 0 ? BigDecimal.ZERO.setScale(0) : decimal.stripTrailingZeros();
                    barcode = normalizeCellText(decimal.toPlainString());
                }
            } catch (Exception ignored) {
            }
        }
        String name = getCellString(row.getCell(1));

        if (barcode.isEmpty() || name.isEmpty()) return null;

        int shelfLife = parseShelfLifeDays(getCellString(row.getCell(2)));
        String returnable = getCellString(row.getCell(3));
        String categoryName = getCellString(row.getCell(4));
        if (categoryName.isEmpty()) {
            categoryName = "其他";
        }
        return new Product(barcode, shelfLife, name, returnable, categoryName);
    }

    /**
     * Collects the text of each <si> entry in document order, because "s" cells index into this
     * list. Several <t> runs inside one <si> (rich text) are concatenated. A package without
     * xl/sharedStrings.xml yields an empty, immutable list.
     */
    public static List<String> readSharedStrings(File file) throws IOException, XmlPullParserException {
        List<String> strings = new ArrayList<>();
        try (ZipFile zipFile = new ZipFile(file)) {
            ZipEntry entry = zipFile.getEntry("xl/sharedStrings.xml");
            if (entry == null) {
                return Collections.emptyList();
            }
            try (InputStream is = zipFile.getInputStream(entry)) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(is, "UTF-8");
                int eventType = parser.getEventType();
                StringBuilder current = null;
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        String name = parser.getName();
                        if ("si".equals(name)) {
                            current = new StringBuilder();
                        } else if ("t".equals(name) && current != null) {
                            // nextText consumes the text and leaves the parser on the matching end
                            // tag, so the next() call below moves past it.
                            current.append(parser.nextText());
                        }
                    } else if (eventType == XmlPullParser.END_TAG) {
                        String name = parser.getName();
                        if ("si".equals(name) && current != null) {
                            strings.add(current.toString());
                            current = null;
                        }
                    }
                    eventType = parser.next();
                }
            }
        }
        return strings;
    }

    /**
     * Streams the first worksheet and returns one map per <row> element, keyed by column letters,
     * with shared-string indices resolved. List position follows XML order, not the r attribute,
     * so rows absent from the XML leave no gap, and a row with no kept cell becomes an empty map.
     */
    public static ArrayList<Map<String, String>> readXlsxSheetRows(List<String> sharedStrings, File file) throws IOException, XmlPullParserException {
        try (ZipFile zipFile = new ZipFile(file)) {
            String sheetPath = findFirstSheetPath(zipFile);
            if (sheetPath == null) {
                throw new IOException(getResourceString(R.string.util_imp_arc_no_sheet));
            }
            ZipEntry entry = zipFile.getEntry(sheetPath);
            if (entry == null) throw new IOException(getResourceString(R.string.util_imp_arc_sheet_unreadable));
            ArrayList<Map<String, String>> rows = new ArrayList<>();
            try (InputStream is = zipFile.getInputStream(entry)) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(is, "UTF-8");
                int eventType = parser.getEventType();
                Map<String, String> currentRow = null;
                String cellRef = null;
                String cellType = null;
                StringBuilder cellValue = null;
                boolean inValue = false;
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        String name = parser.getName();
                        if ("row".equals(name)) {
                            currentRow = new HashMap<>();
                        } else if ("c".equals(name)) {
                            String ref = parser.getAttributeValue(null, "r");
                            // Digits are removed from the reference to leave the column, so "C12"
                            // becomes "C"; a cell without r gets "" and is still stored under that
                            // key.
                            cellRef = ref == null ? "" : ref.replaceAll("\\d", "");
                            cellType = parser.getAttributeValue(null, "t");
                            cellValue = new StringBuilder();
                        } else if (("v".equals(name) || "t".equals(name)) && cellRef != null) {
                            inValue = true;
                        }
                    } else if (eventType == XmlPullParser.TEXT && inValue) {
                        if (cellValue == null) {
                            cellValue = new StringBuilder();
                        }
                        cellValue.append(parser.getText());
                    } else if (eventType == XmlPullParser.END_TAG) {
                        String name = parser.getName();
                        if ("v".equals(name) || "t".equals(name)) {
                            inValue = false;
                        } else if ("c".equals(name)) {
                            // Columns are filtered by string comparison with "E": single letters A
                            // to E pass, and F to Z are dropped.
                            if (currentRow != null && cellRef != null && cellRef.compareTo("E") <= 0) {
                                String value = cellValue == null ? "" : cellValue.toString().trim();
                                // For t="s" the value is an index into sharedStrings; a
                                // non-numeric or out-of-range index leaves the raw text in place.
                                if ("s".equals(cellType)) {
                                    try {
                                        int index = Integer.parseInt(value);
                                        if (index >= 0 && index < sharedStrings.size()) {
                                            value = sharedStrings.get(index);
                                        }
                                    } catch (NumberFormatException ignored) {
                                    }
                                }
                                currentRow.put(cellRef, value);
                            }
                            // Cell state is cleared so the next <c> starts fresh and a stray <v>
                            // or <t> after the cell is not attached to it.
                            cellRef = null;
                            cellType = null;
                            cellValue = null;
                        } else if ("row".equals(name)) {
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

    /**
     * Takes the relationship id of the first <sheet> in workbook.xml, looks up its Target in the
     * workbook rels, and returns that path if such an entry exists. Otherwise, or when either XML
     * part is missing or unparseable, it falls back to worksheet entries named sheetN.xml. Returns
     * null when neither route finds a sheet.
     */
    public static String findFirstSheetPath(ZipFile zipFile) throws IOException {
        ZipEntry workbookEntry = zipFile.getEntry("xl/workbook.xml");
        ZipEntry relEntry = zipFile.getEntry("xl/_rels/workbook.xml.rels");
        String rId = null;
        if (workbookEntry != null && relEntry != null) {
            try {
                try (InputStream is = zipFile.getInputStream(workbookEntry)) {
                    XmlPullParser parser = Xml.newPullParser();
                    parser.setInput(is, "UTF-8");
                    int eventType = parser.getEventType();
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_TAG && "sheet".equals(parser.getName())) {
                            for (int i = 0; i < parser.getAttributeCount(); i++) {
                                String attrName = parser.getAttributeName(i);
                                // Accepts both a bare id and any prefixed form such as r:id; an
                                // empty value is passed over so a later <sheet> can supply the id.
                                if ("id".equals(attrName) || attrName.endsWith(":id")) {
                                    rId = parser.getAttributeValue(i);
                                    if (rId != null && !rId.isEmpty()) {
                                        break;
                                    }
                                }
                            }
                            if (rId != null && !rId.isEmpty()) {
                                break;
                            }
                        }
                        eventType = parser.next();
                    }
                }
            } catch (XmlPullParserException ignored) {
                rId = null;
            }
            // 只有空的关系 id 时视为未找到
            if (rId != null && rId.isEmpty()) {
                rId = null;
            }
            if (rId != null) {
                String target = null;
                try {
                    try (InputStream is = zipFile.getInputStream(relEntry)) {
                        XmlPullParser parser = Xml.newPullParser();
                        parser.setInput(is, "UTF-8");
                        int eventType = parser.getEventType();
                        while (eventType != XmlPullParser.END_DOCUMENT) {
                            if (eventType == XmlPullParser.START_TAG && "Relationship".equals(parser.getName())) {
                                String id = null;
                                String tmpTarget = null;
                                for (int i = 0; i < parser.getAttributeCount(); i++) {
                                    String attrName = parser.getAttributeName(i);
                                    if ("Id".equals(attrName)) {
                                        id = parser.getAttributeValue(i);
                                    } else if ("Target".equals(attrName)) {
                                        tmpTarget = parser.getAttributeValue(i);
                                    }
                                }
                                if (rId.equals(id) && tmpTarget != null && !tmpTarget.isEmpty()) {
                                    target = tmpTarget;
                                    break;
                                }
                            }
                            eventType = parser.next();
                        }
                    }
                } catch (XmlPullParserException ignored) {
                }
                // The target is normalised to a zip entry name: backslashes become slashes, and a
                // leading "/" is removed. Anything else is taken as relative to xl/, so
                // "worksheets/sheet1.xml" becomes "xl/worksheets/sheet1.xml", while
                // "xl/worksheets/sheet1.xml" is kept as it is.
                if (target != null && !target.isEmpty()) {
                    target = target.replace('\\', '/').trim();
                    if (target.startsWith("/")) {
                        target = target.substring(1);
                    } else if (!target.startsWith("xl/")) {
                        target = "xl/" + target;
                    }
                } else {
                    target = null;
                }
                // From here on rId holds the resolved sheet path, or null.
                rId = target;
            } else {
                rId = null;
            }
        }
        // The resolved path is used only if that entry exists in the archive.
        if (rId != null && zipFile.getEntry(rId) != null) {
            return rId;
        }
        // Fallback: gathers entries matching xl/worksheets/sheetN.xml, orders them with
        // SheetNameComparator2 and takes the first.
        ArrayList<String> sheetPaths = new ArrayList<>();
        for (Enumeration<? extends ZipEntry> entries = zipFile.entries(); entries.hasMoreElements(); ) {
            ZipEntry entry = entries.nextElement();
            String name = entry.getName();
            if (name.matches("xl/worksheets/sheet\\d+\\.xml")) {
                sheetPaths.add(name);
            }
        }
        if (sheetPaths.isEmpty()) {
            return null;
        }
        sheetPaths.sort(new SheetNameComparator2());
        return sheetPaths.get(0);
    }

    /**
     * Returns trimmed text for string cells and plain-notation numbers without trailing zeros
     * (12.0 gives "12", 0.0 gives "0"). Booleans give "true" or "false"; null, blank or error
     * cells and any exception give "".
     */
    public static String getCellString(Cell cell) {
        if (cell == null) return "";
        try {
            CellType cellType = cell.getCellType();
            if (cellType == CellType.FORMULA) {
                cellType = cell.getCachedFormulaResultType();
            }
            if (cellType == CellType.STRING) {
                return cell.getStringCellValue().trim();
            } else if (cellType == CellType.NUMERIC) {
                BigDecimal decimal = BigDecimal.valueOf(cell.getNumericCellValue());
                decimal = decimal.signum() == 0 ? BigDecimal.ZERO.setScale(0) : decimal.stripTrailingZeros();
                return decimal.toPlainString();
            } else if (cellType == CellType.BOOLEAN) {
                return String.valueOf(cell.getBooleanCellValue());
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Resolves strings through HXHApplication.instance so static code can use resources; while
     * that instance is null it returns "", so messages built here may be empty. Format arguments
     * are passed only when there are some.
     */
    public static String getResourceString(int resId, Object... formatArgs) {
        Context context = HXHApplication.instance;
        if (context == null) return "";
        return formatArgs.length == 0 ? context.getString(resId) : context.getString(resId, formatArgs);
    }

    /**
     * Extracts the archive into the cache directory and returns the extracted HXHcommodity.xlsx,
     * else HXHcommodity.xls, else null.
     */
    public static File unzipToCache(Context context, File zipFile, String password) {
        // Copies left from an earlier run are deleted first, so the existence checks after
        // extraction reflect only this archive.
        File xlsCache = new File(context.getCacheDir(), "HXHcommodity.xls");
        if (xlsCache.exists()) {
            xlsCache.delete();
        }
        File xlsxCache = new File(context.getCacheDir(), "HXHcommodity.xlsx");
        if (xlsxCache.exists()) {
            xlsxCache.delete();
        }
        try {
            EncryptedZipFile encryptedZipFile = new EncryptedZipFile(zipFile);
            // The password is read only for encrypted archives, so it may be null for a plain
            // archive but must not be null for an encrypted one.
            if (encryptedZipFile.isEncrypted()) {
                encryptedZipFile.password = password.toCharArray();
            }
            encryptedZipFile.extractAll(context.getCacheDir().getAbsolutePath());
        } catch (ZipExtractException e) {
            // Extraction failures are logged and reported as null rather than thrown.
            Log2.w(context.getString(R.string.util_imp_arc_unzip_failed_fmt, e.getMessage()), e);
            return null;
        }
        if (xlsxCache.exists()) {
            return xlsxCache;
        } else if (xlsCache.exists()) {
            return xlsCache;
        }
        return null;
    }

    /**
     * Downloads url into HXHcommodity.zip in the cache directory, reporting percent progress, and
     * returns that file. A non-success status or an I/O failure surfaces as the IOException
     * itself, thrown unchecked through rethrow even though the method declares none.
     */
    public static File downloadToCacheFile(Context context, String url, ProgressListener progressListener) {
        try {
            File cacheDir = context.getCacheDir();
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
            // Connect and read timeouts are 10 and 30 seconds.
            builder.connectTimeout(10L, TimeUnit.SECONDS);
            builder.writeTimeout(10L, TimeUnit.SECONDS);
            builder.readTimeout(30L, TimeUnit.SECONDS);
            okhttp3.OkHttpClient client = builder.build();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            requestBuilder.url(url);
            okhttp3.Request request = requestBuilder.build();
            okhttp3.Call httpCall = client.newCall(request);
            okhttp3.Response response = httpCall.execute();
            okhttp3.ResponseBody body = response.body();
            try {
                if (response.isSuccessful() && body != null) {
                    // Sheets extracted by an earlier import are removed before the new archive is
                    // written, so none is left beside it.
                    File oldCache = new File(context.getCacheDir(), "HXHcommodity.xls");
                    if (oldCache.exists()) {
                        oldCache.delete();
                    }
                    File oldCache2 = new File(context.getCacheDir(), "HXHcommodity.xlsx");
                    if (oldCache2.exists()) {
                        oldCache2.delete();
                    }
                    File tmpZipFile = new File(cacheDir, "HXHcommodity.zip");
                    // When the reported size is not positive, no progress is sent; otherwise 40960
                    // of 81920 bytes, for example, gives 50.
                    long fileSizeV2 = body.contentLength();
                    try (InputStream is = body.byteStream();
                         FileOutputStream fos = new FileOutputStream(tmpZipFile)) {
                        byte[] buffer = new byte[8192];
                        int bytesRead;
                        long downloadedBytes = 0;
                        while ((bytesRead = is.read(buffer)) != -1) {
                            fos.write(buffer, 0, bytesRead);
                            downloadedBytes += bytesRead;
                            if (fileSizeV2 > 0) {
                                int progress = (int) (downloadedBytes * 100 / fileSizeV2);
                                progressListener.onProgress(progress);
                            }
                        }
                    }
                    return tmpZipFile;
                } else {
                    throw new IOException(context.getString(R.string.util_imp_arc_http_error_fmt, response.code()));
                }
            } finally {
                // Runs on both the success path and the error path, so the response is always
                // closed.
                response.close();
            }
        } catch (IOException e) {
            // rethrow is declared to return RuntimeException only so this line can be written as a
            // throw; it always throws the original IOException.
            throw rethrow(e);
        }
    }

    /**
     * Null is ignored, and a failed delete is not reported.
     */
    public static void deleteFile(File file) {
        if (file == null) return;
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Copies the content behind uri into a new temp file in the cache directory, choosing .xlsx or
     * .xls by the ZIP signature. The URI is opened twice because the header check consumes the
     * first stream.
     */
    public static File copyUriToCacheFile(Context context, Uri uri) throws IOException {
        // 1. 检查文件头判断是否为 xlsx（ZIP格式）
        boolean isXlsx = false;
        try (InputStream is = context.getContentResolver().openInputStream(uri)) {
            if (is != null) {
                byte[] header = new byte[4];
                if (is.read(header) == 4 && header[0] == 'P' && header[1] == 'K' && header[2] == 3 && header[3] == 4) {
                    isXlsx = true;
                }
            }
        } catch (IOException e) {
            // 判断失败时默认为 xls
            isXlsx = false;
        }
        // A header that cannot be read, a null stream or a short read all give ".xls".
        String suffix = isXlsx ? ".xlsx" : ".xls";

        // 2. 创建缓存文件
        File cacheFile = File.createTempFile("commodity_import_", suffix, context.getCacheDir());
        // 3. 复制内容到缓存文件
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(cacheFile)) {
            // openInputStream can return null; that case is reported as a FileNotFoundException
            // carrying the URI.
            if (in == null)
                throw new FileNotFoundException(context.getString(R.string.util_imp_arc_file_not_found_fmt, uri));
            byte[] buffer = new byte[8192];
            int bytesRead;
            while ((bytesRead = in.read(buffer)) != -1) {
                out.write(buffer, 0, bytesRead);
            }
        }
        return cacheFile;
    }

    // 不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, and the cast is erased at runtime,
        // so any Throwable, checked or not, propagates unchanged; the method never returns
        // normally.
        throw (T) thrown;
    }
}
