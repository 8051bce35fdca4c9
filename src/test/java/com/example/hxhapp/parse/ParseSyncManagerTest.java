/*
 * Tests ParseSyncManager against the shared LocalParseServer. Team calls run in a temporary user
 * session, and batchSaveProductBatches answers with the saveReply field, which a test can change
 * before the app calls it. Saving a product on MainActivity should upload a signed batch, and a
 * refused save should land in the offline queue. Other tests call the manager directly to check
 * that duplicate rows merge, that chunks left in ChunkUploadStore are resent, and that progress
 * replies lacking the found flag end in onError. Requests are inspected as the "METHOD path body"
 * strings the server records.
 */
package com.example.hxhapp.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.EditText;
import androidx.preference.PreferenceManager;
import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.MainActivity;
import com.example.hxhapp.R;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import unnamed.BatchRecord;
import unnamed.ZipFileRepository;

@RunWith(RobolectricTestRunner.class)
public class ParseSyncManagerTest {
    private LocalParseServer parse;
    /* what batchSaveProductBatches answers */
    private volatile String saveReply = "{\"success\":true}";

    @Before
    public void memberOfTeam() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The clear and the puts commit together, leaving a non-admin member U1 named Li in team
        // T1.
        prefs.edit().clear().putString("current_team_id", "T1").putString("user_id", "U1")
                .putString("user_name", "Li").putBoolean("is_admin", false).commit();
        // startSigned resets the database, sync and queue singletons, so each test starts with a
        // fresh manager and store.
        parse = LocalParseServer.startSigned((method, path, body) -> {
            // team calls run in a temporary user session
            if (path.endsWith("/functions/createTempUserSession")) return "{\"result\":{\"sessionToken\":\"r:team\"}}";
            if (path.endsWith("/users/me")) return "{\"objectId\":\"U1\",\"username\":\"U1\",\"sessionToken\":\"r:team\"}";
            // saveReply is read on each request, so a value a test sets before saving takes
            // effect.
            if (path.endsWith("/functions/batchSaveProductBatches")) return "{\"result\":" + saveReply + "}";
            // Any other function call succeeds, and class queries return no rows.
            return path.startsWith("/functions/") ? "{\"result\":{\"success\":true}}" : "{\"results\":[]}";
        });
        assertTrue(parse.connect(RuntimeEnvironment.getApplication()));
    }

    @After
    public void stopCloud() {
        parse.stop();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // Up to 100 rounds, each sleeping 100 ms of real time and advancing the main looper by 100
        // ms, so about 10 s in all. The loop returns without failing, so callers assert
        // afterwards.
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /* A product entered and saved on the main screen; the app then uploads the new batch to the team. */
    private static void saveProduct() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Calendar made = Calendar.getInstance();
        // Manufactured ten days ago with a 30-day shelf life, so the saved batch is not yet
        // expired.
        made.add(Calendar.DAY_OF_MONTH, -10);
        ((EditText) a.findViewById(R.id.et_scan_input)).setText("6901234567890");
        ((EditText) a.findViewById(R.id.et_product_name)).setText("Milk");
        ((EditText) a.findViewById(R.id.manufacture_date_edittext)).setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(made.getTime()));
        ((EditText) a.findViewById(R.id.et_shelf_life)).setText("30");
        a.findViewById(R.id.btn_sticky_save).performClick();
    }

    private String paths() {
        StringBuilder b = new StringBuilder();
        // Keeps each request up to its second space, for example "POST
        // /functions/getBatchProgress", dropping the body to give a readable failure message.
        for (String r : parse.requests) b.append(r, 0, r.indexOf(' ', r.indexOf(' ') + 1)).append('\n');
        return b.toString();
    }

    private String batchSave() {
        // Returns the first recorded batch-save request, or null while none has been made.
        for (String r : parse.requests) if (r.startsWith("POST /functions/batchSaveProductBatches ")) return r;
        return null;
    }

    @Test
    public void savedBatchIsSentToTheTeamInTheCloud() throws Exception {
        saveProduct();
        waitFor(() -> batchSave() != null);
        String save = batchSave();
        assertTrue(paths(), save != null);
        assertTrue(save, save.contains("\"barcode\":\"6901234567890\"") && save.contains("\"productName\":\"Milk\""));
        assertTrue(save, save.contains("\"teamId\":\"T1\"") && save.contains("\"uploaderName\":\"Li\""));
        assertTrue(save, save.contains("\"signature\":"));
    }

    @Test
    public void batchTheServerRefusesIsQueuedForRetry() throws Exception {
        // The server reports failure and lists the saved barcode among failedItems, which should
        // send the batch to the offline queue.
        saveReply = "{\"success\":false,\"message\":\"busy\",\"failedItems\":[{\"barcode\":\"6901234567890\"}]}";
        saveProduct();
        OfflineOperationQueue queue = OfflineOperationQueue.getInstance(RuntimeEnvironment.getApplication());
        // Waits until the queue holds at least one operation, then checks that it carries team T1
        // and the barcode.
        waitFor(() -> queue.dao().getTotalCount() > 0);
        List<OfflineOperationEntity> queued = queue.dao().getRetryableOperationsByTypes(OfflineOperationQueue.operationTypeNames, 5, 100);
        assertEquals(1, queued.size());
        assertEquals("T1", queued.get(0).teamId);
        assertTrue(queued.get(0).jsonData, queued.get(0).jsonData.contains("6901234567890"));
    }

    private static BatchRecord batch(int quantity, long modified) {
        BatchRecord b = new BatchRecord("690", "Milk", "2026-12-01", "30", "天", "2026-12-31", "否", String.valueOf(quantity), "A", "");
        b.setTeamId("T1");
        b.setLastModified(new Date(modified));
        return b;
    }

    /* Two saved rows of one batch sent to the team leave one row: the newer one, which the merge keeps. */
    @Test
    public void uploadingTwoRowsOfOneBatchKeepsTheNewerRow() {
        // A fresh database, so only the two rows inserted below belong to T1.
        AppDatabase.instance = null;
        ZipFileRepository dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getProductBatchDao();
        // Same batch fields with quantity 3, modified a minute ago, and with quantity 9, modified
        // now. Only the newer row, quantity 9, should remain.
        dao.insert(batch(3, System.currentTimeMillis() - 60000L));
        dao.insert(batch(9, System.currentTimeMillis()));

        // The rows are read straight after this call returns, with no waiting.
        ParseSyncManager.getInstance(RuntimeEnvironment.getApplication()).uploadBatchesToTeam(dao.getByTeamId("T1"), "T1", false, "D1", "Li", null,
                new ParseSyncManager.SyncProgressCallback() {
                    public void onProgress(int progress, int total, String message) { }
                    public void onSuccess() { }
                    public void onError(String message) { }
                });

        List<BatchRecord> rows = dao.getByTeamId("T1");
        assertEquals(1, rows.size());
        assertEquals(9, rows.get(0).getQuantity());
    }

    /* A chunk an interrupted upload left on disk is sent again at the next upload, and its folder then goes. */
    @Test
    public void leftOverChunkIsSentAgain() throws Exception {
        ParseSyncManager sync = ParseSyncManager.getInstance(RuntimeEnvironment.getApplication());
        ChunkUploadStore store = sync.chunkUploadStore;
        // Sets up request R1's folder with its metadata for team T1, as an interrupted upload
        // would leave it.
        store.initRequestDir("R1", new ChunkUploadStore.QueuedRequestMetadata("R1", "T1", false, "D1", "Li", "U1", "成员", 1));
        // Chunk 0 holds a one-batch JSON array.
        ChunkUploadStore.writeFile(new File(store.requestDir("R1"), ChunkUploadStore.chunkFileName(0)), "[{\"barcode\":\"690\"}]");

        sync.retryQueuedUploads(new ParseSyncManager.SyncProgressCallback() {
            public void onProgress(int progress, int total, String message) { }
            public void onSuccess() { }
            public void onError(String message) { }
        });

        // The chunk went out through enqueueBatchUploadChunk, and the folder is already gone when
        // the call returns.
        assertTrue(paths().contains("POST /functions/enqueueBatchUploadChunk"));
        assertFalse(store.requestDir("R1").exists());
    }

    /* A progress reply without the found flag ends the wait with an error instead of leaving the caller waiting. */
    @Test
    public void progressReplyWithoutFoundFlagReportsAnError() throws Exception {
        // A one-slot array lets the anonymous callback record the message the test then reads.
        String[] error = new String[1];
        // getBatchProgress falls through to the generic function reply, which has success but no
        // found flag.
        ParseSyncManager.getInstance(RuntimeEnvironment.getApplication()).syncInBackground("R1", "D1", "T1", new ParseSyncManager.SyncCallback() {
            public void onSuccess() { }
            public void onError(String message) { error[0] = message; }
        });
        waitFor(() -> error[0] != null);
        assertTrue(paths(), paths().contains("POST /functions/getBatchProgress"));
        assertTrue(error[0] != null);
    }

    /* The team overwrite's progress poll gets a reply without the found flag: the listener hears an error. */
    @Test
    public void overwriteProgressReplyWithoutFoundFlagReportsAnError() throws Exception {
        String[] error = new String[1];
        // The listener is built with null and overrides only onError, which should receive the
        // error caused by the same generic reply to getBatchProgress.
        ParseSyncManager.getInstance(RuntimeEnvironment.getApplication()).startPersonalSyncAsync("R1", "T1", new unnamed.TeamSyncListener(null) {
            public void onError(String message) { error[0] = message; }
        });
        waitFor(() -> error[0] != null);
        assertTrue(paths(), paths().contains("POST /functions/getBatchProgress"));
        assertTrue(error[0] != null);
    }
}
