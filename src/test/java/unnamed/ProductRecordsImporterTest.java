/*
 * Builds small xlsx workbooks with Apache POI in the app cache directory and passes them to
 * ProductRecordsImporter.importExcelFile. The stored rows are then read back from the product
 * batch DAO. One test covers refused rows and the rewriting of dates, shelf life, quantity and
 * area defaults. The other covers merging a row into batches already stored in other areas.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.hxhapp.AppDatabase;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductRecordsImporterTest {
    @Before
    public void freshDatabase() {
        // Clears the cached database so each test reads only the rows it inserts or imports.
        AppDatabase.instance = null;
    }

    @Test
    public void rowsWithoutNameOrProductionDateAreRefusedAndDatesAreNormalized() throws Exception {
        File xlsx = new File(RuntimeEnvironment.getApplication().getCacheDir(), "in.xlsx");
        try (XSSFWorkbook wb = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(xlsx)) {
            Sheet sheet = wb.createSheet();
            // Row 0 is the header. The milk row has day-month-year text dates to normalise, the
            // next has no name, and the last has no production date.
            String[][] rows = {
                {"条形码", "产品名称", "生产日期", "保质期", "到期日期", "退货属性"},
                {"6901234567892", "牛奶", "1/5/2026", "12个月", "27-01-05", "可退"},
                {"6900000000002", "", "2026-01-05", "12个月", "2027-01-05", "可退"},
                {"6900000000003", "大米", "", "6个月", "2026-07-05", "不可退"},
            };
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    // Empty strings get no cell at all, so the two refused rows have a missing
                    // cell and not an empty one.
                    if (!rows[r][c].isEmpty()) row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            wb.write(out);
        }
        // The first logger collects refused rows and is the one asserted below; the second logger
        // and the progress listener are not checked.
        ImportLogger refused = new ImportLogger((byte) 1);
        int imported = ProductRecordsImporter.importExcelFile(xlsx, RuntimeEnvironment.getApplication(),
                refused, new ImportLogger((byte) 1), new ProgressListener(null, (byte) 9));

        assertEquals(1, imported);
        assertEquals(2, refused.entries.size());
        // Each refused entry names its row by barcode, in sheet order.
        assertTrue(refused.entries.get(0), refused.entries.get(0).contains("6900000000002"));
        assertTrue(refused.entries.get(1), refused.entries.get(1).contains("6900000000003"));
        List<BatchRecord> stored = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getProductBatchDao().loadAll();
        assertEquals(1, stored.size());
        BatchRecord milk = stored.get(0);
        assertEquals("6901234567892", milk.getBarcode());
        // "1/5/2026" is expected to become 2026-01-05, so the date is read as day/month/year. The
        // two-digit "27-01-05" expands to 2027-01-05.
        assertEquals("2026-01-05", milk.getManufactureDate());
        assertEquals("2027-01-05", milk.getExpirationDate());
        // "12个月" is split into the number 12 and the unit text "个月".
        assertEquals(12, milk.getShelfLife());
        assertEquals("个月", milk.getShelfLifeUnit());
        // The sheet has no quantity or area column, so the batch is expected to get quantity 1 and
        // area "A区".
        assertEquals(1, milk.getQuantity());
        assertEquals("A区", milk.getArea());
    }

    @Test
    public void aRowInANewAreaKeepsTheAreasAndQuantitiesOfEveryBatchItMerges() throws Exception {
        ZipFileRepository dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getProductBatchDao();
        // The same product and dates are stored twice, in areas A区 and B区, each with quantity 2.
        dao.insert(new ProductBatch("6901234567892", "牛奶", "2026-01-05", "12", "个月", "2027-01-05", "可退", "2", "A区"));
        dao.insert(new ProductBatch("6901234567892", "牛奶", "2026-01-05", "12", "个月", "2027-01-05", "可退", "2", "B区"));
        File xlsx = new File(RuntimeEnvironment.getApplication().getCacheDir(), "areas.xlsx");
        try (XSSFWorkbook wb = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(xlsx)) {
            Sheet sheet = wb.createSheet();
            // This sheet adds quantity and area columns; its one row has the same product in a
            // third area, C区, with quantity 4.
            String[][] rows = {
                {"条形码", "产品名称", "生产日期", "保质期", "到期日期", "退货属性", "数量", "区域"},
                {"6901234567892", "牛奶", "2026-01-05", "12个月", "2027-01-05", "可退", "4", "C区"},
            };
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            wb.write(out);
        }
        ProductRecordsImporter.importExcelFile(xlsx, RuntimeEnvironment.getApplication(),
                new ImportLogger((byte) 1), new ImportLogger((byte) 1), new ProgressListener(null, (byte) 9));

        List<BatchRecord> stored = dao.loadAll();
        // The import leaves a single batch for the product.
        assertEquals(1, stored.size());
        // The merged batch must still name both earlier areas.
        assertTrue(stored.get(0).getArea(), stored.get(0).getArea().contains("A区") && stored.get(0).getArea().contains("B区"));
        // The stored quantity after the merge is expected to be 6.
        assertEquals(6, stored.get(0).getQuantity());
    }
}
