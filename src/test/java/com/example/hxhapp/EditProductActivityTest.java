/*
 * Robolectric test of the batch edit screen. It stores one batch, opens the screen with that
 * batch's id and waits for the background load to fill the form. It then changes the shelf life
 * and quantity and saves. Typing a shelf life makes the screen recompute the expiry from the
 * manufacture date. The saved row must take the new values and keep its barcode.
 */
package com.example.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import unnamed.BatchRecord;
import unnamed.ProductBatch;
import unnamed.ZipFileRepository;

@RunWith(RobolectricTestRunner.class)
public class EditProductActivityTest {
    @Before
    public void freshDatabase() {
        AppDatabase.instance = null;
    }

    /* Runs the main looper until the screen's background work has posted back. */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Runs at most 100 rounds of 50 ms, about five seconds, with no failure on timeout.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void newShelfLifeRecomputesExpiryAndSaveUpdatesTheBatch() throws Exception {
        ZipFileRepository dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getProductBatchDao();
        ProductBatch b = new ProductBatch();
        b.setBarcode("6901234567892");
        b.setProductName("牛奶");
        b.setManufactureDate("2026-01-31");
        b.setShelfLife(12);
        b.setShelfLifeUnit("个月");
        b.setExpirationDate("2027-01-31");
        b.setQuantity(3);
        b.setArea("A区");
        // insertAndGetId returns the row id that the intent passes to the screen under
        // "product_id".
        long id = dao.insertAndGetId(b);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditProductActivity.class).putExtra("product_id", id);
        EditProductActivity a = Robolectric.buildActivity(EditProductActivity.class, intent).setup().get();
        // startPerson becomes non-null once the load has posted back; only then are the inputs
        // filled.
        waitFor(() -> a.startPerson != null);
        assertEquals("牛奶", a.productNameInput.getText().toString());

        // one month after 31 January is the last day of February
        a.shelfLifeInput.setText("1");
        // Checked straight after setText, so the expiry is recomputed synchronously on the text
        // change, using the stored unit 个月.
        assertEquals("2026-02-28", a.expirationDateInput.getText().toString());
        a.quantityInput.setText("9");
        a.findViewById(R.id.save_button).performClick();
        // The save finishes the activity after the update, so isFinishing marks completion.
        waitFor(a::isFinishing);
        assertTrue(a.isFinishing());

        BatchRecord saved = dao.getById(id);
        assertEquals(1, saved.getShelfLife());
        assertEquals("2026-02-28", saved.getExpirationDate());
        assertEquals(9, saved.getQuantity());
        assertEquals("6901234567892", saved.getBarcode());
    }
}
