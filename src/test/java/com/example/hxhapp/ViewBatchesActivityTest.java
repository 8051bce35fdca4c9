/*
 * Checks the batch list screen by seeding batches through the DAO and reading back what the
 * activity loads into its batches list after each filter radio button is checked. The tests also
 * show that the expiring window follows the threshold that SettingsActivity stores. They show too
 * that a picked .xlsx or .csv document handed to onActivityResult imports rows that then appear in
 * the list. Loading happens asynchronously, so each check waits with waitFor from
 * DataBackupExcelTest, and names() sorts the product names so that assertions don't depend on row
 * order.
 */
package com.example.hxhapp;

import static com.example.hxhapp.AppDatabaseTest.inDays;
import static com.example.hxhapp.DataBackupExcelTest.batch;
import static com.example.hxhapp.DataBackupExcelTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import unnamed.ProductBatch;
import unnamed.ZipFileRepository;

@RunWith(RobolectricTestRunner.class)
public class ViewBatchesActivityTest {
    @Before
    public void freshData() {
        // Dropping the database singleton makes the test work on an instance not carried over from
        // earlier tests.
        AppDatabase.instance = null;
        // the expiring window is the configured threshold: 7 days when nothing is stored
        RuntimeEnvironment.getApplication().getSharedPreferences("AlarmPrefs", Context.MODE_PRIVATE).edit().clear().commit();
    }

    private static List<String> shownAfterChecking(ViewBatchesActivity a, int radioId) throws InterruptedException {
        // Clearing first means the non-empty wait below can only end once this filter's reload has
        // arrived, and not on the previous result. A filter matching no batch would leave the wait
        // unsatisfied.
        a.batches.clear();
        a.filterRadioGroup.check(radioId);
        waitFor(() -> !a.batches.isEmpty());
        return names(a);
    }

    private static List<String> names(ViewBatchesActivity a) {
        List<String> names = new ArrayList<>();
        for (ProductBatch b : a.batches) names.add(b.getProductName());
        // Natural ordering makes the expected lists, such as Expired, Later, Soon, independent of
        // the order the screen loads rows in.
        names.sort(null);
        return names;
    }

    @Test
    public void filtersListAllExpiredAndExpiringBatches() throws InterruptedException {
        ZipFileRepository dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getProductBatchDao();
        // Expiry dates relative to today: -2 days is already expired, +3 falls inside the default
        // 7-day window, and +200 lies beyond it, so each filter picks exactly one row.
        dao.insert(batch("6900000000001", "Expired", inDays(-40), inDays(-2), "A区", 1));
        dao.insert(batch("6900000000002", "Soon", inDays(-30), inDays(3), "A区", 2));
        dao.insert(batch("6900000000003", "Later", inDays(-1), inDays(200), "A区", 3));

        // the area spinner starts on its first area, A区
        ViewBatchesActivity a = Robolectric.buildActivity(ViewBatchesActivity.class).setup().get();
        // Waiting for all three rows confirms that the initial load shows every batch of area A区
        // before any filter is touched.
        waitFor(() -> a.batches.size() == 3);
        assertEquals(List.of("Expired", "Later", "Soon"), names(a));
        assertEquals(List.of("Expired"), shownAfterChecking(a, R.id.expired_records));
        assertEquals(List.of("Soon"), shownAfterChecking(a, R.id.expiring_records));
        assertEquals(List.of("Expired", "Later", "Soon"), shownAfterChecking(a, R.id.all_records));
        // After returning to all records the adapter also reports 3 items, so the adapter follows
        // the batches list.
        assertEquals(3, a.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void thresholdChosenInSettingsWidensTheExpiringFilter() throws InterruptedException {
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getProductBatchDao()
                .insert(batch("6900000000004", "Month", inDays(-30), inDays(20), "A区", 1));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The click, followed by one second of main-looper time, lets the settings screen store
        // the chosen threshold before currentThresholdDays is checked.
        settings.tickViews.get(5).performClick(); // 30 days
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(30, settings.currentThresholdDays);

        ViewBatchesActivity a = Robolectric.buildActivity(ViewBatchesActivity.class).setup().get();
        waitFor(() -> a.batches.size() == 1);
        // The batch expires in 20 days, which is outside the default 7-day window but inside 30,
        // so it shows as expiring only because the list screen reads the stored threshold.
        assertEquals(List.of("Month"), shownAfterChecking(a, R.id.expiring_records));
    }

    @Test
    public void importedXlsxRowsShowInTheListAsSoonAsTheImportEnds() throws Exception {
        ViewBatchesActivity a = Robolectric.buildActivity(ViewBatchesActivity.class).setup().get();
        // Ten rounds of a 50 ms sleep plus main-looper idling let the screen's initial load settle
        // before the import starts.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        File xlsx = File.createTempFile("import", ".xlsx");
        try (XSSFWorkbook wb = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(xlsx)) {
            XSSFSheet sheet = wb.createSheet();
            // Eight cells per data row in the column order the importer reads. Row 0 holds only a
            // header cell, so the data starts on row 1.
            String[] cells = {"6900000000005", "Imported", inDays(-1), "30天", inDays(29), "", "4", "A区"};
            sheet.createRow(0).createCell(0).setCellValue("条码");
            XSSFRow row = sheet.createRow(1);
            for (int c = 0; c < cells.length; c++) row.createCell(c).setCellValue(cells[c]);
            wb.write(out);
        }
        // Registers the app's document provider; the URI below carries the temp file's path as its
        // path.
        Robolectric.setupContentProvider(AppLauncher.Documents.class, AppLauncher.Documents.AUTHORITY);
        Uri picked = new Uri.Builder().scheme("content").authority(AppLauncher.Documents.AUTHORITY).path(xlsx.getPath()).build();
        // Calls onActivityResult directly, as if the document picker had returned this URI under
        // REQUEST_CODE.
        a.onActivityResult(ViewBatchesActivity.REQUEST_CODE, Activity.RESULT_OK, new Intent().setData(picked));
        waitFor(() -> a.batches.size() == 1);
        assertEquals(List.of("Imported"), names(a));
    }

    @Test
    public void csvImportSkipsAShortRowAndImportsTheRowsAfterIt() throws Exception {
        ViewBatchesActivity a = Robolectric.buildActivity(ViewBatchesActivity.class).setup().get();
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        File csv = File.createTempFile("import", ".csv");
        try (FileOutputStream out = new FileOutputStream(csv)) {
            // The second line has only two fields and is skipped. The third has all eight fields,
            // so only Imported should land in the list.
            out.write(("barcode\n6900000000006,Short\n6900000000007,Imported," + inDays(-1) + ",30," + inDays(29) + ",,4,A区\n")
                    .getBytes(StandardCharsets.UTF_8));
        }
        // a document provider that reports the file as text/csv
        Robolectric.setupContentProvider(CsvDocuments.class, CsvDocuments.AUTHORITY);
        Uri picked = new Uri.Builder().scheme("content").authority(CsvDocuments.AUTHORITY).path(csv.getPath()).build();
        a.onActivityResult(ViewBatchesActivity.REQUEST_CODE, Activity.RESULT_OK, new Intent().setData(picked));
        waitFor(() -> a.batches.size() == 1);
        assertEquals(List.of("Imported"), names(a));
    }

    /**
     * Serves files the same way as the provider in the xlsx test but reports text/csv, so the
     * import treats the picked document as CSV.
     */
    public static class CsvDocuments extends AppLauncher.Documents {
        static final String AUTHORITY = "com.example.hxhapp.test.csv";

        @Override
        public String getType(Uri uri) {
            return "text/csv";
        }
    }
}
