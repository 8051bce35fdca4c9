/*
 * Checks the records tab's archive-and-clear action and the diff screen that compares the archived
 * count with the one recorded after it. Rows are written straight into product_batches with SQL,
 * and the tab archives them into inventory_snapshots. New rows are then written, and the diff
 * button's intent is used to build CheckBatchDiffActivity. The test reads its stats line and its
 * diff items, and checks how the status filter and the search narrow the adapter.
 */
package com.example.hxhcheckapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.RadioGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.example.hxhapp.R;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import unnamed.CheckBatchesFragment;
import unnamed.DiffItem;

@RunWith(RobolectricTestRunner.class)
public class CheckBatchDiffActivityTest {
    AppDatabase db;

    @Before
    public void setUp() {
        db = CheckTestSupport.freshDatabase(RuntimeEnvironment.getApplication());
    }

    /**
     * Inserts one counted row directly, with an empty specification and a fixed save time; the
     * four values are bound as arguments.
     */
    void record(String barcode, String name, int quantity, String area) {
        db.openHelper.getWritableDatabase().execSQL(
                "INSERT INTO product_batches (barcode, product_name, specification, quantity, area, saveTime) VALUES (?, ?, '', ?, ?, '2026-01-01 10:00:00')",
                new Object[] {barcode, name, quantity, area});
    }

    /**
     * Returns the row count of a table; the name is joined into the SQL, so only the fixed table
     * names in this test are passed.
     */
    int count(String table) {
        try (Cursor c = db.openHelper.getReadableDatabase().query("SELECT COUNT(*) FROM " + table)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void archivedCountIsComparedWithTheNewCount() {
        record("111", "牛奶", 3, "A1");
        record("222", "面包", 2, "B2");
        MainActivityWithNav a = Robolectric.buildActivity(MainActivityWithNav.class).setup().get();
        // Selecting the records item makes the navigation show that tab, whose fragment is then
        // looked up by its tag.
        a.bottomNavigation.setSelectedItemId(R.id.check_nav_records);
        CheckBatchesFragment f = (CheckBatchesFragment) a.getSupportFragmentManager().findFragmentByTag("destination_records");

        // the records tab archives the current count and clears it
        f.requireView().findViewById(R.id.check_btn_delete_all).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Archiving and clearing run in the background; both counts are awaited so that the rows
        // inserted next do not land before the clear.
        CheckTestSupport.waitFor(() -> count("inventory_snapshots") == 1 && count("product_batches") == 0);

        // the next count: 111 changed, 222 gone, 333 new
        record("111", "牛奶", 5, "A1");
        record("333", "鸡蛋", 6, "A1");
        f.requireView().findViewById(R.id.check_btn_diff_history).performClick();
        // The diff button starts the activity without a result, and the test reuses that intent so
        // the activity gets whatever extras the tab put in it.
        Intent open = shadowOf(a).getNextStartedActivity();
        CheckBatchDiffActivity d = Robolectric.buildActivity(CheckBatchDiffActivity.class, open).setup().get();
        // diffResult stays null until the comparison finishes off the main thread.
        CheckTestSupport.waitFor(() -> d.diffResult != null);

        // There is one of each: 333 is new, 222 is missing, and 111 changed from 3 to 5.
        assertEquals("新增 1 · 缺失 1 · 变更 1", d.statsText.getText().toString());
        assertEquals(3, d.diffAdapter.getItemCount());
        DiffItem changed = d.diffResult.items.stream().filter(i -> "changed".equals(i.status)).findFirst().get();
        assertEquals("111", changed.currentRecord.barcode);
        assertEquals(Arrays.asList("数量 3 → 5"), changed.changes);
        DiffItem missing = d.diffResult.items.stream().filter(i -> "missing".equals(i.status)).findFirst().get();
        // A missing item has only its archived record, so the area is read from baseRecord.
        assertEquals("B2", missing.baseRecord.area);

        // the filter shows only the new item, and the list lays its rows out again
        RadioGroup filter = d.findViewById(R.id.check_rg_filter);
        RecyclerView list = d.findViewById(R.id.check_rv_diff);
        // The filter's second button keeps only new items; idling the looper lets the list lay out
        // its single row.
        filter.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount());
        assertEquals("333", ((DiffItem) d.diffAdapter.items.get(0)).currentRecord.barcode);

        // all statuses, searched by area
        filter.getChildAt(0).performClick();
        // With all statuses shown again, the search "b2" finds item 222 by its area B2, so the
        // match ignores case.
        d.searchInput.setText("b2");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount());
        // The missing item has no current record, so its barcode is read from baseRecord.
        assertEquals("222", ((DiffItem) d.diffAdapter.items.get(0)).baseRecord.barcode);
    }
}
