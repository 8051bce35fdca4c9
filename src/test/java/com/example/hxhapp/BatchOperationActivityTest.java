/*
 * Robolectric tests drive BatchOperationActivity against a database seeded through the batch DAO,
 * then check both the stored rows and what the list shows. Each test inserts batches whose dates
 * are offsets from today, builds the activity, and polls with waitFor until the list has loaded
 * before interacting. Deleting always goes through the delete button and then the confirmation
 * dialog's positive button.
 */
package com.example.hxhapp;

import static com.example.hxhapp.AppDatabaseTest.inDays;
import static com.example.hxhapp.DataBackupExcelTest.batch;
import static com.example.hxhapp.DataBackupExcelTest.stored;
import static com.example.hxhapp.DataBackupExcelTest.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import unnamed.BatchRecord;
import unnamed.ZipFileRepository;

@RunWith(RobolectricTestRunner.class)
public class BatchOperationActivityTest {
    @Before
    public void freshDatabase() {
        // Dropping the shared instance makes each test call getInstance afresh instead of reusing
        // the previous test's database object.
        AppDatabase.instance = null;
    }

    @Test
    public void expiredTabSelectAllAndDeleteRemovesOnlyExpiredRows() throws InterruptedException {
        ZipFileRepository dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getProductBatchDao();
        dao.insert(batch("6900000000001", "Bread", inDays(-10), inDays(-1), "A1", 1));
        dao.insert(batch("6900000000002", "Cake", inDays(-20), inDays(-5), "A1", 1));
        dao.insert(batch("6900000000003", "Rice", inDays(-1), inDays(200), "B2", 4));

        BatchOperationActivity a = Robolectric.buildActivity(BatchOperationActivity.class).setup().get();
        waitFor(() -> a.allProducts.size() == 3);
        // The third tab holds two items here: Bread and Cake have second dates in the past (-1 and
        // -5 days), while Rice's lies 200 days ahead.
        a.tabLayout.getTabAt(2).select();
        assertEquals(2, a.adapter.getItemCount());

        a.findViewById(R.id.select_all_button).performClick();
        a.deleteButton.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits on both the stored rows and the activity's own list, since either one can update
        // later than the other.
        waitFor(() -> stored().size() == 1 && a.allProducts.size() == 1);

        List<BatchRecord> left = stored();
        assertEquals(1, left.size());
        assertEquals("Rice", left.get(0).getProductName());
        // The third tab stays selected after the delete, so the remaining Rice batch is not listed
        // and the adapter is empty.
        assertEquals(0, a.adapter.getItemCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "+h1000dp") // three full rows on screen
    public void tappedRowsAreDeletedWhileTheListAnimates() throws InterruptedException {
        ZipFileRepository dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getProductBatchDao();
        dao.insert(batch("6900000000001", "Bread", inDays(-10), inDays(30), "A1", 1));
        dao.insert(batch("6900000000002", "Cake", inDays(-20), inDays(50), "A1", 2));
        dao.insert(batch("6900000000003", "Rice", inDays(-1), inDays(200), "B2", 4));
        BatchOperationActivity a = Robolectric.buildActivity(BatchOperationActivity.class).setup().get();
        // getChildAt below needs the rows laid out as child views, not just loaded into the
        // adapter.
        waitFor(() -> a.productRecyclerView.getChildCount() == 3);

        // each tap rebinds its row and the list animates the change
        a.productRecyclerView.getChildAt(0).performClick();
        a.productRecyclerView.getChildAt(1).performClick();
        a.deleteButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Short sleeps between idles let the delete finish and the list animation run to its end,
        // so removed rows no longer count as children.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertEquals(1, stored().size());
        assertEquals(1, a.productRecyclerView.getChildCount());
    }

    @Test
    public void selectionRowsShowTheirNames() throws InterruptedException {
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getProductBatchDao()
                .insert(batch("6900000000007", "Oat milk", inDays(-3), inDays(60), "C3", 2));
        BatchOperationActivity a = Robolectric.buildActivity(BatchOperationActivity.class).setup().get();
        waitFor(() -> a.adapter.getItemCount() == 1);
        // Creating and binding a holder by hand checks the bound text without depending on layout.
        unnamed.CheckableHolder row = (unnamed.CheckableHolder) a.adapter.onCreateViewHolder(a.productRecyclerView, 0);
        a.adapter.onBindViewHolder(row, 0);
        assertEquals("Oat milk", row.productNameText.getText().toString());
        // Every view from the name up to the row root must be visible, so no collapsed parent
        // hides the name.
        for (android.view.View v = row.productNameText; v != row.itemView; v = (android.view.View) v.getParent()) {
            assertEquals(android.view.View.VISIBLE, v.getVisibility());
        }
    }
}
