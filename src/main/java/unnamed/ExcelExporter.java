/* Writes round diff rows (type, product, dates, old and new quantity and area, changes) to an .xlsx file. */
package unnamed;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public final class ExcelExporter {
    /**
     * The column titles must stay in the same order as the cells array built for each row, so the
     * two change together.
     */
    private static final String[] HEADER = {"类型", "商品名称", "条码", "生产日期", "到期日期", "旧数量", "新数量", "旧区域", "新区域", "变化"};

    private ExcelExporter() {
    }

    public static void write(File file, List rows) throws IOException {
        File dir = file.getParentFile();
        // Creates any missing parent folders. A bare file name has a null parent and skips this
        // step, and a failed mkdirs becomes an IOException.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // Opening the stream creates or empties the file at once, but the content is only written
        // by workbook.write at the end. If anything throws before that, the file is left empty.
        // The stream closes first, then the workbook.
        try (XSSFWorkbook workbook = new XSSFWorkbook(); OutputStream out = new FileOutputStream(file)) {
            Sheet sheet = workbook.createSheet("diff");
            Row header = sheet.createRow(0);
            for (int i = 0; i < HEADER.length; i++) {
                header.createCell(i).setCellValue(HEADER[i]);
            }
            // Data rows start at index 1, below the header.
            int r = 1;
            for (Object o : rows) {
                // Each element must be a RoundDiffItem, or the cast throws ClassCastException.
                RoundDiffItem item = (RoundDiffItem) o;
                BatchRecord cur = item.current;
                ProductBatchPayload old = item.previous;
                StringBuilder changes = new StringBuilder();
                if (item.changes != null) {
                    for (FieldChange c : item.changes) {
                        // A full-width separator goes before every change but the first. For
                        // example, two changes give qty(1 -> 2)；area(A -> B).
                        if (changes.length() > 0) {
                            changes.append("；");
                        }
                        changes.append(c.field).append('(').append(c.oldValue).append(" -> ").append(c.newValue).append(')');
                    }
                }
                // The name, barcode and date columns take the current batch first, then the
                // previous payload, then empty text. So a removed item with no current batch still
                // shows its old name. The old and new quantity and area show - when that side is
                // missing.
                String[] cells = {
                        item.type,
                        cur != null ? cur.getProductName() : old != null ? old.productName : "",
                        cur != null ? cur.getBarcode() : old != null ? old.barcode : "",
                        cur != null ? cur.getManufactureDate() : old != null ? old.manufactureDate : "",
                        cur != null ? cur.getExpirationDate() : old != null ? old.expirationDate : "",
                        old != null ? String.valueOf(old.quantity) : "-",
                        cur != null ? String.valueOf(cur.getQuantity()) : "-",
                        old != null ? old.area : "-",
                        cur != null ? cur.getArea() : "-",
                        changes.toString()};
                Row row = sheet.createRow(r++);
                for (int i = 0; i < cells.length; i++) {
                    // Null values are written as empty text.
                    row.createCell(i).setCellValue(cells[i] == null ? "" : cells[i]);
                }
            }
            workbook.write(out);
        }
    }
}
