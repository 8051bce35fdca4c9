/*
 * Drives the scan tab of MainActivityWithNav against a freshly emptied database that holds one
 * catalog product. Each test finds the tab's fragment by its tag and feeds it a barcode, either as
 * the scanner activity's result or as typed text. It then waits with CheckTestSupport.waitFor for
 * the fragment's background work to reach the main thread before it checks views and stored rows.
 * scanAndSave fixes the order a save needs: the scan result must first show the product card, and
 * only then is the quantity typed and saved.
 */
package com.example.hxhcheckapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import unnamed.ActivityHolder2;
import unnamed.BarcodeCheckFragment;
import unnamed.StocktakeRecord;

@RunWith(RobolectricTestRunner.class)
public class BarcodeCheckFragmentTest {
    /**
     * Reassigned by setUp before every test, so no rows carry over from one test to the next; the
     * tests read stored records straight through its DAO.
     */
    AppDatabase db;

    @Before
    public void setUp() {
        // freshDatabase clears the preferences, resets the singleton and deletes the rows of every
        // table, so the product added next is the only catalog entry.
        db = CheckTestSupport.freshDatabase(RuntimeEnvironment.getApplication());
        CheckTestSupport.addProduct(db, "6901234567892", "矿泉水", "550ml", "2.00");
        // The tests expect the scan button's next started activity to be the scanner, so the
        // camera permission is granted before any activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
    }

    /* Scans through the scan tab's button and the scanner's result, enters a count and saves. */
    void scanAndSave(MainActivityWithNav a, BarcodeCheckFragment f, String barcode, String quantity) {
        f.scanButton.performClick();
        // Takes the intent that the button started for a result; the assertion below checks that
        // it targets the scanner.
        Intent scanner = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(SmartBarcodeScannerActivity.class.getName(), scanner.getComponent().getClassName());
        // Answers that intent the way the scanner would, with RESULT_OK and the code under the
        // "barcode" extra.
        shadowOf(a).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("barcode", barcode));
        // The lookup finishes off the main thread, and the card becomes visible once a catalog
        // product is found, so the quantity is typed only after that.
        CheckTestSupport.waitFor(() -> f.productInfoCard.getVisibility() == View.VISIBLE);
        f.quantityField.setText(quantity);
        f.saveButton.performClick();
        // Waiting for saving to drop and the card to hide keeps a second call from clicking before
        // the first save is stored.
        CheckTestSupport.waitFor(() -> !f.saving && f.productInfoCard.getVisibility() == View.GONE);
    }

    @Test
    public void scannedBarcodeIsCountedStoredAndListed() {
        // setup() takes the activity through create, start and resume, so the scan fragment is
        // attached and can be found by its tag.
        MainActivityWithNav a = Robolectric.buildActivity(MainActivityWithNav.class).setup().get();
        BarcodeCheckFragment f = (BarcodeCheckFragment) a.getSupportFragmentManager().findFragmentByTag("destination_scan");

        scanAndSave(a, f, "6901234567892", "3");
        assertEquals(1, f.scanCounter.get());
        assertEquals("矿泉水", f.cardProductNameText.getText().toString());
        // a second scan of the same code adds to the stored count (the default save mode)
        scanAndSave(a, f, "6901234567892", "2");
        // Two saves give a counter of 2, while the table below still holds a single row for the
        // code.
        assertEquals(2, f.scanCounter.get());

        List<StocktakeRecord> rows = db.getRetailOrderDao().getAllRecords();
        assertEquals(1, rows.size());
        assertEquals("6901234567892", rows.get(0).barcode);
        assertEquals("矿泉水", rows.get(0).productName);
        // 3 from the first save plus 2 from the second gives 5.
        assertEquals(5, rows.get(0).quantity);
        // The list refreshes asynchronously, so the test waits for it before reading the first
        // row's text.
        CheckTestSupport.waitFor(() -> f.productAdapter.getItemCount() == 1);
        // The row text is the name, "× quantity", two spaces, then the barcode.
        assertEquals("矿泉水 × 5  6901234567892", ActivityHolder2.texts(f.productAdapter.items.get(0))[0]);
    }

    @Test
    public void typedPartOfABarcodeListsSuggestionsWithTheirNames() {
        MainActivityWithNav a = Robolectric.buildActivity(MainActivityWithNav.class).setup().get();
        BarcodeCheckFragment f = (BarcodeCheckFragment) a.getSupportFragmentManager().findFragmentByTag("destination_scan");
        // "4567" occurs inside 6901234567892, so the one catalog product should be the only
        // suggestion.
        f.scanInputField.setText("4567");
        // Advancing the main looper by 300 ms lets the delayed search fire; the query itself then
        // runs in the background, so waitFor follows.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        CheckTestSupport.waitFor(() -> f.fuzzyBarcodeAdapter.getItemCount() == 1);
        // Each suggestion row shows the barcode first and then the product name.
        assertArrayEquals(new String[] {"6901234567892", "矿泉水"}, ActivityHolder2.texts(f.fuzzyBarcodeAdapter.items.get(0)));
    }

    @Test
    public void unknownBarcodeAsksForNameAndIsStoredAsNotInCatalog() {
        MainActivityWithNav a = Robolectric.buildActivity(MainActivityWithNav.class).setup().get();
        BarcodeCheckFragment f = (BarcodeCheckFragment) a.getSupportFragmentManager().findFragmentByTag("destination_scan");
        f.scanButton.performClick();
        Intent scanner = shadowOf(a).getNextStartedActivityForResult().intent;
        // 123456 is not in the catalog, so the fragment shows the manual entry fields instead of
        // the product card.
        shadowOf(a).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("barcode", "123456"));
        CheckTestSupport.waitFor(() -> f.manualInputLayout.getVisibility() == View.VISIBLE);
        // The name must be typed because there is no catalog product to take it from.
        f.productNameField.setText("散装糖");
        f.quantityField.setText("4");
        f.saveButton.performClick();
        CheckTestSupport.waitFor(() -> !f.saving && f.manualInputLayout.getVisibility() == View.GONE);

        List<StocktakeRecord> rows = db.getRetailOrderDao().getAllRecords();
        assertEquals(1, rows.size());
        assertEquals("散装糖", rows.get(0).productName);
        assertEquals(4, rows.get(0).quantity);
        // catalogMissing flags a row that was saved for a code with no catalog product.
        assertTrue(rows.get(0).catalogMissing);
    }
}
