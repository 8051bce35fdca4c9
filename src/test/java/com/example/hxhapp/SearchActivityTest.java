/*
 * Seeds two batches, opens the search screen, and checks that it first lists both and that typing
 * one barcode leaves only that batch. The bound row must show that barcode and name. settle lets
 * the delayed search run and polls until the adapter holds the expected number of items.
 */
package com.example.hxhapp;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import java.util.concurrent.TimeUnit;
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
public class SearchActivityTest {
    @Before
    public void freshDatabase() {
        AppDatabase.instance = null;
    }

    /* Lets the debounce and the search task (a background thread posting back) finish. */
    static void settle(SearchActivity a, int expected) throws InterruptedException {
        // Advancing the looper 400 ms lets a pending delayed search fire before polling starts.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        // The adapter's list is read raw; the loop gives up after 100 rounds of 50 ms plus an
        // idle, leaving the count assertion to fail.
        for (int i = 0; i < 100 && ((List) a.adapter.itemsOrFormat).size() != expected; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void typingABarcodeListsOnlyTheStoredBatchWithThatBarcode() throws Exception {
        ZipFileRepository dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getProductBatchDao();
        for (String[] b : new String[][] {{"6901234567892", "牛奶"}, {"6900000000001", "大米"}}) {
            ProductBatch batch = new ProductBatch();
            batch.setBarcode(b[0]);
            batch.setProductName(b[1]);
            batch.setManufactureDate("2026-01-05");
            batch.setExpirationDate("2027-01-05");
            batch.setQuantity(3);
            dao.insert(batch);
        }
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        settle(a, 2);
        assertEquals(2, a.adapter.getItemCount());

        a.searchEdit.setText("6901234567892");
        settle(a, 1);
        assertEquals(1, a.adapter.getItemCount());
        RecyclerView list = a.resultsList;
        // Measuring and laying out the list makes RecyclerView create and bind its rows; before
        // layout, findViewHolderForAdapterPosition finds no holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("6901234567892", ((TextView) row.itemView.findViewById(R.id.tv_barcode)).getText().toString());
        assertEquals("牛奶", ((TextView) row.itemView.findViewById(R.id.tv_product_name)).getText().toString());
    }
}
