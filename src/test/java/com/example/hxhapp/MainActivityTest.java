/*
 * Robolectric tests of the main entry screen and the helpers it uses. They cover saving a product
 * through the form, how expiry follows from manufacture date and shelf life, and the return alert
 * raised by a note. They also cover a refused future date, merging a repeated save into the stored
 * batch, and archive lookup by barcode. The rest cover the device-key error dialog, bottom
 * navigation fragments, and spreadsheet imports that pass over blank rows. Dates are built
 * relative to today with daysAgo, so the expiry windows hold whenever the tests run.
 */
package com.example.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.EditText;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import unnamed.PersonalSyncCallback;
import unnamed.Product;
import unnamed.ProductBatch;
import unnamed.ProductBatchDao;
import unnamed.ProductDao;
import unnamed.ProductDaoImpl;
import unnamed.ProductDraft;
import unnamed.ProductSaveHelper;
import unnamed.ProgressCallback;
import unnamed.ProgressListener;
import unnamed.SpreadsheetImporter;
import unnamed.ValidationResult;
import unnamed.ValueHolder3;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void freshState() {
        // preferences and the database are process-wide singletons
        ((SharedPreferences) ValueHolder3.getInstance(RuntimeEnvironment.getApplication()).value).edit().clear().commit();
        AppDatabase.instance = null;
    }

    /**
     * A negative count gives a future date, so daysAgo(-20) is twenty days ahead. Locale.US keeps
     * ASCII digits in yyyy-MM-dd.
     */
    static String daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    static MainActivity enterAndSave(String manufactureDate) throws Exception {
        return enterAndSave(manufactureDate, "");
    }

    /**
     * Fills quantity 12, the note, barcode, name, manufacture date and a shelf life of 30, and
     * sets no unit or area.
     */
    static MainActivity enterAndSave(String manufactureDate, String note) throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_quantity)).setText("12");
        ((EditText) a.findViewById(R.id.et_note)).setText(note);
        ((EditText) a.findViewById(R.id.et_scan_input)).setText("6901234567890");
        ((EditText) a.findViewById(R.id.et_product_name)).setText("Milk");
        ((EditText) a.findViewById(R.id.manufacture_date_edittext)).setText(manufactureDate);
        ((EditText) a.findViewById(R.id.et_shelf_life)).setText("30");
        a.findViewById(R.id.btn_sticky_save).performClick();
        // the save runs on a worker thread and reports back on the main looper
        for (int i = 0; i < 50 && a.savingInProgress; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        return a;
    }

    @Test
    public void enteredProductIsSavedAsBatchWithExpiryFromShelfLife() throws Exception {
        MainActivity a = enterAndSave(daysAgo(10));

        // The expiry key daysAgo(-20) is ten days ago plus 30 days' shelf life. The area A区 is
        // looked up even though no area was entered.
        ProductBatch row = (ProductBatch) AppDatabase.getInstance(a).getProductBatchDao()
                .findExisting("6901234567890", daysAgo(10), daysAgo(-20), "A区");
        assertNotNull(row);
        assertEquals("Milk", row.getProductName());
        assertEquals(12, row.getQuantity());
    }

    @Test
    public void noteNamingAReturnRuleRaisesTheReturnAlertWithinItsDays() throws Exception {
        // 30 days' shelf life leaves 20 days, inside the 45 of "到期前一个月退"
        enterAndSave(daysAgo(10), "到期前一个月退");
        boolean alerted = false;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Checks every dialog shown, not only the latest, since the alert need not be the last
            // one.
            alerted |= d instanceof AlertDialog && shadowOf((AlertDialog) d).getMessage().toString().contains("到期前一个月退");
        }
        assertTrue(alerted);
    }

    @Test
    public void futureProductionDateRefusesTheSave() throws Exception {
        MainActivity a = enterAndSave(daysAgo(-5));
        // A refused save must leave no record at all.
        assertTrue(AppDatabase.getInstance(a).getProductBatchDao().getAllRecords().isEmpty());
    }

    @Test
    public void blankExpiryCountsShelfLifeMonthsAsThirtyDays() {
        ProductDraft d = new ProductDraft();
        d.barcode = "6901234567890";
        d.productName = "Milk";
        d.mfgDate = "2024/1/1";
        // The field named for days holds 6 here, with the unit 个月.
        d.shelfLifeDays = "6";
        d.shelfLifeUnit = "个月";
        d.area = "A区";
        ValidationResult r = ProductSaveHelper.validateProduct(d);
        assertTrue(r.valid);
        // The date with slashes and unpadded month and day comes back as 2024-01-01.
        assertEquals("2024-01-01", r.mfgDate);
        // 6 months at 30 days is 180 days. From 2024-01-01 that passes 31, 29, 31, 30 and 31 days
        // to reach June 1 after 152 days, and 28 more give June 29.
        assertEquals("2024-06-29", r.expiryDate);
    }

    @Test
    public void personalSyncRefusedForChangedDeviceKeyAsksForRecoveryCode() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The error text starts with DEVICE_KEY_CHANGED.
        new PersonalSyncCallback(a).onError("DEVICE_KEY_CHANGED: key changed");
        // Idling lets a dialog posted to the main looper be shown before it is looked up.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("重新绑定本机", Shadows.shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void typedArchiveBarcodeFillsNameShelfLifeReturnableAndCategoryFromTheArchive() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Per the assertions below, the arguments are barcode, shelf life 180, name, returnable 否
        // and category 饮料.
        Product tea = new Product("6920000045451", 180, "桂花乌龙茶", "否", "饮料");
        ((ProductDaoImpl) a.productDao).insertRows(java.util.Collections.singletonList(tea));
        a.scanInput.setText("6920000045451");
        // Borrows the backup test's ten-second wait; a filled shelf life marks the lookup as done.
        DataBackupExcelTest.waitFor(() -> a.shelfLife.getText().length() > 0);
        assertEquals("桂花乌龙茶", a.productName.getText().toString());
        assertEquals("180", a.shelfLife.getText().toString());
        assertEquals("否", a.returnable.getText().toString());
        assertEquals("饮料", a.categoryInput.getText().toString());
    }

    @Test
    public void savingAgainOverAnUploadedBatchKeepsItWithTheAddedQuantity() throws Exception {
        MainActivity a = enterAndSave(daysAgo(10));
        ProductBatchDao dao = AppDatabase.getInstance(a).getProductBatchDao();
        ProductBatch row = (ProductBatch) dao.findExisting("6901234567890", daysAgo(10), daysAgo(-20), "A区");
        // Giving the batch a remote id marks it as uploaded before the second save.
        row.setRemoteId("r1");
        dao.update(row);

        enterAndSave(daysAgo(10));

        row = (ProductBatch) dao.findExisting("6901234567890", daysAgo(10), daysAgo(-20), "A区");
        assertNotNull(row);
        // The two saves of 12 add up to 24 in the same row.
        assertEquals(24, row.getQuantity());
    }

    @Test
    public void legacyWorkbookWithABlankRowImportsItsLastRow() throws Exception {
        File xls = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gap.xls");
        // HSSF writes the legacy .xls format.
        try (HSSFWorkbook wb = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(xls)) {
            Sheet sheet = wb.createSheet();
            sheet.createRow(0).createCell(0).setCellValue("条码");
            Row first = sheet.createRow(1);
            first.createCell(0).setCellValue("6920000045451");
            first.createCell(1).setCellValue("桂花乌龙茶");
            // Row 2 is never created, so the sheet has a null row between the two products.
            Row last = sheet.createRow(3);
            last.createCell(0).setCellValue("6920000045468");
            last.createCell(1).setCellValue("茉莉花茶");
            wb.write(out);
        }
        ProductDao dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getTeamDao();
        // Imports straight into the team DAO, without the screen.
        SpreadsheetImporter.parseSpreadsheet(xls, dao, new ProgressListener(null, (byte) 9));
        // Only the product after the gap is checked.
        assertNotNull(dao.findByBarcode("6920000045468"));
    }

    @Test
    public void addTabHidesTheTabFragmentShownBefore() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.bottomNav.setSelectedItemId(R.id.nav_products);
        // Idling runs the fragment transaction the selection started.
        ShadowLooper.idleMainLooper();
        a.bottomNav.setSelectedItemId(R.id.nav_scan);
        ShadowLooper.idleMainLooper();
        // Found by its tag and hidden, so switching tabs keeps the earlier fragment instead of
        // removing it.
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("main_products").isHidden());
    }

    @Test
    public void catalogSheetWithABlankRowImportsTheProductsAfterIt() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        File xlsx = File.createTempFile("catalog", ".xlsx");
        try (XSSFWorkbook wb = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(xlsx)) {
            XSSFSheet sheet = wb.createSheet();
            sheet.createRow(0).createCell(0).setCellValue("条码");
            String[][] products = {{"6920000045451", "桂花乌龙茶", "180"}, {"6901234567892", "Milk", "30"}};
            // row 2 is left blank between the two products
            for (int p = 0; p < products.length; p++) {
                // Products go to rows 1 and 3, leaving row 2 missing.
                XSSFRow row = sheet.createRow(1 + 2 * p);
                // Every cell, shelf life included, is written as text.
                for (int c = 0; c < 3; c++) row.createCell(c).setCellValue(products[p][c]);
            }
            wb.write(out);
        }
        // Calls the static import directly, with progress reported to the screen.
        MainActivity.importExcelFile(xlsx, a.productDao, new ProgressCallback(a));
        assertNotNull(((ProductDaoImpl) a.productDao).findByBarcode("6920000045451"));
        assertNotNull(((ProductDaoImpl) a.productDao).findByBarcode("6901234567892"));
    }
}
