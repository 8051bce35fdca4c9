/*
 * Writes stocktake rows to an export file in the chosen format: 1 an Excel workbook (.xlsx),
 * 2 comma-separated text (.csv), 3 tab-separated text (.txt). Each column reads the row's field
 * named by its key.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public final class ExportFiles {
    private ExportFiles() {
    }

    /**
     * Uses the same HighlightCounter.suffixFor that the export file names use, so a file's name
     * matches the format written for the same mode.
     */
    public static String extensionOf(int mode) {
        return HighlightCounter.suffixFor(mode);
    }

    /**
     * Any mode other than 2 or 3, including 1 and unknown values, gets the xlsx type. This matches
     * writeRows, which writes a workbook for every such mode.
     */
    public static String mimeTypeOf(int mode) {
        switch (mode) {
            case 2:
                return "text/csv";
            case 3:
                return "text/plain";
            default:
                return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
        }
    }

    /**
     * columns must hold ColumnDef objects, and the unchecked cast only fails when an element is
     * used. Each column's key is looked up by reflection on each row; if no field of that name
     * exists, the cell is empty.
     */
    public static void writeRows(List rows, List columns, File file, int mode) throws IOException {
        List<ColumnDef> cols = (List<ColumnDef>) columns;
        if (mode == 2 || mode == 3) {
            String sep = mode == 2 ? "," : "\t";
            // Output is UTF-8, and try-with-resources flushes and closes the writer even when a
            // row throws.
            try (Writer w = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
                if (mode == 2) {
                    // Only CSV starts with a byte order mark, which lets readers such as
                    // spreadsheet programs detect UTF-8. TXT output has none.
                    w.write('\uFEFF');
                }
                StringBuilder line = new StringBuilder();
                for (int i = 0; i < cols.size(); i++) {
                    // Header titles go through the same cell escaping as the data values.
                    line.append(i > 0 ? sep : "").append(cell(cols.get(i).title, mode));
                }
                w.write(line.append('\n').toString());
                for (Object row : rows) {
                    // A single StringBuilder is reused, reset before each row and ended with a
                    // newline.
                    line.setLength(0);
                    for (int i = 0; i < cols.size(); i++) {
                        line.append(i > 0 ? sep : "").append(cell(valueOf(row, cols.get(i).key), mode));
                    }
                    w.write(line.append('\n').toString());
                }
            }
            return;
        }
        // The workbook is built in memory and written to the stream in one step at the end. Both
        // the workbook and the stream are closed by try-with-resources.
        try (XSSFWorkbook workbook = new XSSFWorkbook(); OutputStream out = new FileOutputStream(file)) {
            Sheet sheet = workbook.createSheet("盘点数据");
            Row header = sheet.createRow(0);
            for (int i = 0; i < cols.size(); i++) {
                header.createCell(i).setCellValue(cols.get(i).title);
            }
            // Data rows start at index 1, below header row 0.
            int r = 1;
            for (Object row : rows) {
                Row line = sheet.createRow(r++);
                for (int i = 0; i < cols.size(); i++) {
                    Object value = valueOf(row, cols.get(i).key);
                    // Numbers become numeric cells through doubleValue; a null becomes an empty
                    // text cell, and anything else becomes its String.valueOf text.
                    if (value instanceof Number) {
                        line.createCell(i).setCellValue(((Number) value).doubleValue());
                    } else {
                        line.createCell(i).setCellValue(value == null ? "" : String.valueOf(value));
                    }
                }
            }
            workbook.write(out);
        }
    }

    /**
     * For CSV, a value containing a comma, quote or newline is wrapped in quotes with inner quotes
     * doubled; for example, a"b,c becomes "a""b,c". For TXT, tabs and newlines become spaces so a
     * value cannot split a column or a line.
     */
    static String cell(Object value, int mode) {
        String text = value == null ? "" : String.valueOf(value);
        if (mode == 2 && (text.contains(",") || text.contains("\"") || text.contains("\n"))) {
            return "\"" + text.replace("\"", "\"\"") + "\"";
        }
        return mode == 3 ? text.replace('\t', ' ').replace('\n', ' ') : text;
    }

    /** The row's public field named key, or null when it has none. */
    static Object valueOf(Object row, String key) {
        // Walks from the row's own class up through its superclasses. The first class that
        // declares the name wins, so a subclass field hides a parent field of the same name.
        // setAccessible lets private fields be read as well.
        for (Class<?> c = row.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(key);
                f.setAccessible(true);
                return f.get(row);
            } catch (NoSuchFieldException e) {
                // try the superclass
            } catch (IllegalAccessException e) {
                // An access failure ends the search with null instead of trying the superclass.
                return null;
            }
        }
        return null;
    }
}
