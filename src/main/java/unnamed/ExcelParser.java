/*
 * Imports the check app's product catalogue from a downloaded spreadsheet: the first sheet's rows
 * after the header give barcode, name, specification and price; rows without a barcode are
 * skipped. Reading reports up to 70%, then the rows replace the stored products in slices
 * (BackgroundTask kind 15).
 */
package unnamed;

import android.content.Context;

import com.example.hxhcheckapp.AppDatabase;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class ExcelParser {
    private ExcelParser() {
    }

    public static void parse(Context context, InputStream input, ActionAdapter progress) throws IOException {
        ArrayList<ScannedProduct> rows = new ArrayList<>();
        try (Workbook workbook = WorkbookFactory.create(input)) {
            Sheet sheet = workbook.getSheetAt(0);
            DataFormatter formatter = new DataFormatter();
            int last = sheet.getLastRowNum();
            for (int i = 1; i <= last; i++) {
                Row row = sheet.getRow(i);
                if (row == null) continue;
                String barcode = formatter.formatCellValue(row.getCell(0)).trim();
                if (barcode.isEmpty()) continue;
                rows.add(new ScannedProduct(barcode, formatter.formatCellValue(row.getCell(1)).trim(),
                        formatter.formatCellValue(row.getCell(2)).trim(), formatter.formatCellValue(row.getCell(3)).trim()));
                if (progress != null && i % 500 == 0) {
                    progress.showProgress(i * 70 / Math.max(1, last), context.getString(com.example.hxhapp.R.string.check_importing_data));
                }
            }
        }
        new BackgroundTask(AppDatabase.getInstance(context).getProductBatchDao(), rows, progress, context, (byte) 15).run();
    }
}
