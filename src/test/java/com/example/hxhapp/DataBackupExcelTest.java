/*
 * Robolectric tests of the backup screen. The first test exports two stored batches to an .xlsx
 * file through the screen and checks the sheet. It then empties the database, imports the file
 * back through the activity's result path, and imports it a second time. The second test starts
 * the web share from its dialog and calls the local server with the password the dialog shows.
 * Shared helpers build batches, read the stored rows, and run the main looper while worker threads
 * finish.
 */
package com.example.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import unnamed.BatchRecord;
import unnamed.ProductBatch;
import unnamed.ZipFileRepository;

@RunWith(RobolectricTestRunner.class)
public class DataBackupExcelTest {
    @Before
    public void freshDatabase() {
        AppDatabase.instance = null;
    }

    /**
     * Shelf life 12 with unit 月 and returnable 可退 are fixed, so only the barcode, name, dates,
     * area and quantity differ between batches.
     */
    static ProductBatch batch(String barcode, String name, String made, String expires, String area, int quantity) {
        ProductBatch b = new ProductBatch();
        b.setBarcode(barcode);
        b.setProductName(name);
        b.setManufactureDate(made);
        b.setShelfLife(12);
        b.setShelfLifeUnit("月");
        b.setExpirationDate(expires);
        b.setReturnable("可退");
        b.setArea(area);
        b.setQuantity(quantity);
        return b;
    }

    static List<BatchRecord> stored() {
        // Calls getInstance again on each use, so it reads the same singleton the screen opened
        // after the @Before reset.
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getProductBatchDao().loadAll();
    }

    /* Runs the main looper until the screen's worker thread has posted back. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs at most 200 rounds of 50 ms, about ten seconds. It returns quietly on timeout and
        // leaves the following assertions to fail.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Idling runs whatever the worker thread posted to the main looper, which is the only
            // way the condition can turn true.
            ShadowLooper.idleMainLooper();
        }
    }

    /* Picks the file as the import button's document picker would return it. */
    static String importThroughScreen(DataBackupActivity a, File xlsx) throws InterruptedException {
        // Remembered so that a dialog left over from earlier is not mistaken for the import
        // result.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // Request code 3, RESULT_OK and the file's Uri as data match what the document picker
        // returns.
        a.onActivityResult(3, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(xlsx)));
        // Read right after the call, so the wait below skips the progress dialog as well as the
        // earlier one.
        AlertDialog progress = a.progressDialog;
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != progress && ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        // If no new dialog appears within the wait, this reads the message of whichever dialog is
        // latest.
        return ((android.widget.TextView) result.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void exportedBatchesImportBackIntoAnEmptyDatabaseAndReimportKeepsThem() throws Exception {
        ZipFileRepository dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getProductBatchDao();
        // The space and comma in the name check that such text survives the round trip through the
        // sheet.
        ProductBatch milk0 = batch("6901234567892", "纯 牛奶, 低脂", "2026-01-05", "2027-01-05", "A区", 5);
        // An explicit save time lets the restore be checked for keeping it.
        milk0.setSaveTime("2026-12-18 09:17:10");
        dao.insert(milk0);
        dao.insert(batch("6900000000001", "大米", "2026-03-01", "2027-03-01", "B区", 2));

        DataBackupActivity a = Robolectric.buildActivity(DataBackupActivity.class).setup().get();
        a.exportExcelButton.performClick();
        // Once the export is done, the screen writes the exported file's path into the last-backup
        // text; a trailing .xlsx marks completion.
        waitFor(() -> a.lastBackupTimeText.getText().toString().endsWith(".xlsx"));
        File xlsx = new File(a.lastBackupTimeText.getText().toString());
        try (Workbook wb = WorkbookFactory.create(new FileInputStream(xlsx))) {
            Sheet sheet = wb.getSheetAt(0);
            // getLastRowNum is zero-based, so 2 means the header row plus the two batches.
            assertEquals(2, sheet.getLastRowNum());
            assertEquals("条码", sheet.getRow(0).getCell(0).getStringCellValue());
            Row first = sheet.getRow(1); // newest first
            assertEquals("6900000000001", first.getCell(0).getStringCellValue());
            // Column 3 joins shelf life and unit with a space: 12 and 月 give "12 月".
            assertEquals("12 月", first.getCell(3).getStringCellValue());
            // Quantity is written as a numeric cell, hence 2.0 compared with zero tolerance.
            assertEquals(2.0, first.getCell(6).getNumericCellValue(), 0);
        }

        // restore into an emptied database
        for (BatchRecord r : stored()) dao.deleteById(r.getId());
        // Confirms the table is empty, so the import count below counts only restored rows.
        assertEquals(0, stored().size());
        assertTrue(importThroughScreen(a, xlsx).startsWith("导入成功: 2"));
        List<BatchRecord> rows = stored();
        assertEquals(2, rows.size());
        // Row order after the import is not asserted, so the milk row is picked by its barcode.
        BatchRecord milk = rows.get(0).getBarcode().equals("6901234567892") ? rows.get(0) : rows.get(1);
        assertEquals("纯 牛奶, 低脂", milk.getProductName());
        assertEquals("2026-12-18 09:17:10", milk.getSaveTime());
        assertEquals("2027-01-05", milk.getExpirationDate());
        assertEquals(12, milk.getShelfLife());
        assertEquals("月", milk.getShelfLifeUnit());
        assertEquals(5, milk.getQuantity());
        assertEquals("A区", milk.getArea());

        // the same file again matches every stored batch and keeps them, one row each
        assertTrue(importThroughScreen(a, xlsx).startsWith("导入成功: 2"));
        assertEquals(2, stored().size());
    }

    @Test
    public void webShareShowsTheGeneratedPasswordTheServerAsksFor() throws Exception {
        DataBackupActivity a = Robolectric.buildActivity(DataBackupActivity.class).setup().get();
        // The click opens the web share dialog, taken here as the latest dialog shown.
        a.findViewById(R.id.btn_web_server).performClick();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        int port;
        // Port 0 lets the system pick a free port. The socket is closed before the server starts
        // so the port can be reused, though another process could take it in between.
        try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
            port = free.getLocalPort();
        }
        ((android.widget.EditText) d.findViewById(R.id.check_et_port)).setText(String.valueOf(port));
        d.findViewById(R.id.check_btn_start_server).performClick();
        try {
            // The password field becomes visible once the server has started.
            assertEquals(android.view.View.VISIBLE, d.findViewById(R.id.check_layout_password_input).getVisibility());
            String password = ((android.widget.EditText) d.findViewById(R.id.check_et_password)).getText().toString();
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + a.pendingCount + "/api/info").openConnection();
            // Basic credentials are Base64 of "any:" plus the password in UTF-8; the test expects
            // a 200 with an arbitrary user name.
            c.setRequestProperty("Authorization", "Basic " + java.util.Base64.getEncoder().encodeToString(("any:" + password).getBytes("UTF-8")));
            assertEquals(200, c.getResponseCode());
        } finally {
            // Stopping in finally shuts the server down even when an assertion above fails.
            d.findViewById(R.id.check_btn_stop_server).performClick();
        }
    }
}
