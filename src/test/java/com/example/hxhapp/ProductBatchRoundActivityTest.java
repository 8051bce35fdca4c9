/*
 * Checks that starting a local round archives the stored batches and empties the batch table. It
 * also checks that the round's diff screen classifies each barcode against the batches stored
 * afterwards. batch builds batches whose fields are fixed apart from barcode, name and quantity,
 * so the diff reacts only to those. waitFor pumps the main looper until a condition holds and
 * fails the test after ten seconds.
 */
package com.example.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import java.util.HashMap;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import unnamed.ArchiveRecord;
import unnamed.ProductBatch;
import unnamed.RoundDiffItem;
import unnamed.ZipFileRepository;

@RunWith(RobolectricTestRunner.class)
public class ProductBatchRoundActivityTest {
    @Before
    public void freshDatabase() {
        // the database is a process-wide singleton: each test opens its own file
        AppDatabase.instance = null;
    }

    /**
     * Every other field is the same for each batch, so re-inserting Milk with a new quantity
     * differs from its archived copy in quantity alone.
     */
    static ProductBatch batch(String barcode, String name, int quantity) {
        ProductBatch b = new ProductBatch();
        b.setBarcode(barcode);
        b.setProductName(name);
        b.setManufactureDate("2026-01-01");
        b.setShelfLife(12);
        b.setShelfLifeUnit("月");
        b.setExpirationDate("2027-01-01");
        b.setReturnable("可退");
        b.setArea("A1");
        b.setQuantity(quantity);
        return b;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Uses a ten-second wall-clock deadline. The final assertion turns a timeout into a test
        // failure here, not in a later step.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Runs the tasks due now without advancing the looper clock, while background work
            // gets time during the sleep.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void roundArchivesStoredBatchesAndItsDiffShowsWhatChangedSince() throws Exception {
        ZipFileRepository dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getProductBatchDao();
        dao.insert(batch("6901234567892", "Milk", 3));
        dao.insert(batch("6900000000001", "Rice", 5));
        ProductBatchRoundListActivity list = Robolectric.buildActivity(ProductBatchRoundListActivity.class).setup().get();
        list.findViewById(R.id.start_local_round_button).performClick();
        waitFor(() -> list.rounds.size() == 1);
        // The round moves the batches out, leaving the table empty for the inserts below.
        assertEquals(0, dao.getAllBatches().size());

        // after the round: Milk is counted again with another quantity, Tea is new, Rice is gone
        dao.insert(batch("6901234567892", "Milk", 4));
        dao.insert(batch("6909999999999", "Tea", 1));
        ListView rows = list.findViewById(R.id.snapshot_list_view);
        rows.performItemClick(null, 0, 0);
        // The row click started the diff screen. Reusing that exact intent gives it the same
        // extras that identify the round.
        Intent open = shadowOf(list).getNextStartedActivity();
        ProductBatchRoundDiffActivity diff = Robolectric.buildActivity(ProductBatchRoundDiffActivity.class, open).setup().get();
        waitFor(() -> !diff.filteredItems.isEmpty());
        // The header is the round's label followed by its record count, which is 2 for the two
        // archived batches.
        assertEquals(((ArchiveRecord) list.rounds.get(0)).label + "（2 条）", diff.snapshot_text.getText().toString());

        HashMap<String, String> types = new HashMap<>();
        for (RoundDiffItem item : diff.filteredItems) {
            // Keys each item by barcode, taking it from the archived record when there is one and
            // from the current batch otherwise. Missing items have only the archived side; new
            // items have only the current one.
            types.put(item.previous != null ? item.previous.barcode : item.current.getBarcode(), item.type);
        }
        assertEquals("changed", types.get("6901234567892"));
        assertEquals("missing", types.get("6900000000001"));
        assertEquals("new", types.get("6909999999999"));
        // Exactly three entries, one for each changed, missing and new barcode.
        assertEquals(3, types.size());
    }
}
