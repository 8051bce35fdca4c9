/*
 * Covers two record screens against an emptied database: deleting one counted row from the records
 * tab, and exporting an archived batch from BatchHistoryActivity to CSV. Rows are written by SQL
 * and the screen is opened. Its list is then laid out by hand so that child rows exist. Clicks on
 * rows and dialogs, plus the document picker's result, drive the app, and waitFor covers the
 * background work between steps.
 */
package com.example.hxhcheckapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import com.example.hxhapp.R;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import unnamed.CheckBatchesFragment;

@RunWith(RobolectricTestRunner.class)
public class CheckRecordsTest {
    AppDatabase db;

    @Before
    public void setUp() {
        db = CheckTestSupport.freshDatabase(RuntimeEnvironment.getApplication());
    }

    /**
     * Measures the list and lays it out at 480 by 1600 pixels so its rows are bound to child views
     * before getChildAt is called.
     */
    static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
    }

    @Test
    public void deletedRecordLowersTheCount() {
        // Writes two rows of quantity 3; appending each name's hash gives the two rows their own
        // barcodes.
        for (String name : new String[] {"核桃露", "燕麦片"}) {
            db.openHelper.getWritableDatabase().execSQL("INSERT INTO product_batches (barcode, product_name, quantity, saveTime) VALUES (?, ?, 3, '2026-12-01 09:00:00')",
                    new Object[] {"69700" + name.hashCode(), name});
        }
        MainActivityWithNav a = Robolectric.buildActivity(MainActivityWithNav.class).setup().get();
        a.bottomNavigation.setSelectedItemId(R.id.check_nav_records);
        // Selecting the tab adds its fragment through the fragment manager, so the test waits
        // until the tag finds it.
        CheckTestSupport.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("destination_records") != null);
        CheckBatchesFragment f = (CheckBatchesFragment) a.getSupportFragmentManager().findFragmentByTag("destination_records");
        // The count text is set after the records load in the background; "共 2 条记录" confirms that
        // both inserted rows are shown.
        CheckTestSupport.waitFor(() -> "共 2 条记录".equals(f.recordCountText.getText().toString()));

        layout(f.recyclerView);
        // The first row's delete button asks for confirmation, and the dialog's positive button
        // performs the delete.
        f.recyclerView.getChildAt(0).findViewById(R.id.check_btn_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CheckTestSupport.waitFor(() -> "共 1 条记录".equals(f.recordCountText.getText().toString()));
        // The table itself keeps one row, not only the list on screen.
        assertEquals(1, db.getRetailOrderDao().getAllRecords().size());
    }

    @Test
    public void historyRowExportsThatBatchsRecords() throws Exception {
        // One archived batch whose records are stored as a JSON array; its single record has no
        // specification.
        db.openHelper.getWritableDatabase().execSQL("INSERT INTO inventory_snapshots (title, created_at, area_summary, distinct_barcodes, record_count, total_quantity, records_json) VALUES ('20261201 09:00', '2026-12-01 09:00:00', 'B区', 1, 1, 6, ?)",
                new Object[] {"[{\"barcode\":\"6970000000059\",\"productName\":\"芝麻糊\",\"quantity\":6,\"area\":\"B区\"}]"});
        BatchHistoryActivity a = Robolectric.buildActivity(BatchHistoryActivity.class).setup().get();
        CheckTestSupport.waitFor(() -> a.adapter.getItemCount() == 1);
        layout(a.recyclerView);
        // Clicking the history row opens a dialog for choosing the export format.
        a.recyclerView.getChildAt(0).performClick();

        AlertDialog formats = (AlertDialog) ShadowDialog.getLatestDialog();
        formats.findViewById(R.id.check_rb_csv).performClick();
        formats.findViewById(R.id.check_btn_next).performClick();
        // Choosing CSV and going on asks the system to create a new document.
        Intent create = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        File out = File.createTempFile("history", ".csv");
        // Answers that request with a temp file's URI, so the export writes into that file;
        // waitFor then polls until the file has content.
        shadowOf(a).receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(out)));
        CheckTestSupport.waitFor(() -> out.length() > 0);
        String csv = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
        // The JSON record becomes barcode, name, an empty specification, quantity 6 and area, in
        // that order.
        assertTrue(csv, csv.contains("6970000000059,芝麻糊,,6,B区"));
    }
}
