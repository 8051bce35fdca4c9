/*
 * Opens the detail screen for one stored, already expired batch and checks its name, its expired
 * status and the processed button. Clicking the button flips its label at once and later persists
 * the processed flag. Batch building, stored-row lookup and waiting come from AppDatabaseTest and
 * DataBackupExcelTest.
 */
package com.example.hxhapp;

import static com.example.hxhapp.AppDatabaseTest.inDays;
import static com.example.hxhapp.DataBackupExcelTest.batch;
import static com.example.hxhapp.DataBackupExcelTest.stored;
import static com.example.hxhapp.DataBackupExcelTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {
    @Before
    public void freshDatabase() {
        AppDatabase.instance = null;
    }

    @Test
    public void showsBatchAndMarkProcessedIsStored() throws InterruptedException {
        // Both dates lie in the past, so the batch is past expiry and its status reads as expired.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getProductBatchDao()
                .insert(batch("6901234567892", "Milk", inDays(-10), inDays(-2), "A1", 2));
        // The database is fresh, so the first stored row is the batch just inserted, and its
        // generated id is passed in the intent.
        long id = stored().get(0).getId();

        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("product_id", id);
        ProductDetailActivity a = Robolectric.buildActivity(ProductDetailActivity.class, open).setup().get();
        // The product loads after setup returns, so the fields are read only once product is set.
        waitFor(() -> a.product != null);
        assertEquals("Milk", a.nameText.getText().toString());
        assertEquals(a.getString(R.string.common_label_expired), a.statusText.getText().toString());
        assertEquals(a.getString(R.string.common_mark_processed), a.processedButton.getText().toString());

        a.processedButton.performClick();
        // The label flips right after the click, while the database write follows later and is
        // waited for below.
        assertEquals(a.getString(R.string.common_unmark_processed), a.processedButton.getText().toString());
        waitFor(() -> stored().get(0).isProcessed());
        assertTrue(stored().get(0).isProcessed());
    }
}
