/*
 * Tests the offline operation queue end to end. Operations are enqueued, then networkReturns
 * recreates NetworkMonitor, fires every registered connectivity callback and waits for the queue's
 * processing flag to clear, with an executor round-trip before and after the run. One test drains
 * a team sync to the LocalParseServer. Another shows a failed upload kept with its data and a
 * retry count, and a third shows RealTimeProductSync returning false when the function reply says
 * success is false. Each test first resets the database and queue singletons and the default
 * preferences.
 */
package com.example.hxhapp.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import androidx.preference.PreferenceManager;
import com.example.hxhapp.AppDatabase;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.BatchRecord;
import unnamed.InviteSession;
import unnamed.RealTimeProductSync;
import unnamed.TaskExecutor2;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OfflineOperationQueueTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private OfflineOperationQueue queue;

    @Before
    public void freshQueue() {
        AppDatabase.instance = null;
        OfflineOperationQueue.instance = null;
        // Marking Parse as not initialised makes operations fail unless a test connects the local
        // server.
        ParseManager.getInstance().initialized = false;
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        queue = OfflineOperationQueue.getInstance(app);
    }

    /** The network returns: the monitor's registered callback drains the queue. */
    private void networkReturns() throws Exception {
        // Recreating the monitor so that its callback is registered within this test.
        NetworkMonitor.instance = null;
        NetworkMonitor.getInstance(app);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // the enqueue tasks run first on the queue's thread
        queue.executor.submit(() -> null).get();
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(cm.getActiveNetwork());
        }
        // Polls at most 400 times 25 ms, about 10 s, while processing is set. If processing has
        // not begun yet, the loop exits at once.
        for (int i = 0; i < 400 && queue.processing.get(); i++) Thread.sleep(25);
        // the status writes run on the queue's thread after the run ends
        queue.executor.submit(() -> null).get();
    }

    @Test
    public void queuedTeamSyncIsSentToParseWhenTheNetworkReturns() throws Exception {
        // Writes get a saved-object reply with objectId t1. Requests carrying _method GET, which
        // are queries, get an empty result list.
        LocalParseServer parse = LocalParseServer.start((method, path, body) -> !body.contains("\"_method\":\"GET\"")
                ? "{\"objectId\":\"t1\",\"createdAt\":\"2026-01-01T00:00:00.000Z\"}"
                : "{\"results\":[]}");
        try {
            assertTrue(parse.connect(app));
            queue.enqueue(OfflineOperationQueue.OperationType.SYNC_TEAM,
                    new TaskExecutor2((byte) 4).toJson(new InviteSession("team1", 0, "Shop", "ABC123", "u1")), "team1");
            networkReturns();
            // The first request without _method GET is the team save, and "none" stands in as the
            // message if there is no such request.
            String save = parse.requests.stream().filter(r -> !r.contains("\"_method\":\"GET\"")).findFirst().orElse("none");
            assertTrue(save, save.startsWith("POST /classes/Team "));
            assertTrue(save, save.contains("\"teamId\":\"team1\"") && save.contains("\"inviteCode\":\"ABC123\""));
            // No retryable operation left means the drain succeeded.
            List<OfflineOperationEntity> left = queue.dao().getRetryableOperationsByTypes(OfflineOperationQueue.operationTypeNames, 5, 100);
            assertEquals(0, left.size());
            // The row still exists, one in total, so success changes its status rather than
            // deleting it.
            assertEquals(1, queue.dao().getTotalCount());
        } finally {
            parse.stop();
        }
    }

    @Test
    public void failedOperationStaysQueuedWithItsData() throws Exception {
        // the cloud is not set up here, so the upload fails
        BatchRecord batch = new BatchRecord();
        batch.setBarcode("6901234567892");
        batch.setTeamId("team1");
        queue.enqueue(OfflineOperationQueue.OperationType.SYNC_PRODUCT_BATCHES,
                ParseSyncManager.buildUploadPayload(Collections.singletonList(batch)), "team1");

        // Parse was left uninitialised in setup, so this drain's upload attempt fails.
        networkReturns();

        List<OfflineOperationEntity> left = queue.dao().getRetryableOperationsByTypes(OfflineOperationQueue.operationTypeNames, 5, 100);
        assertEquals(1, left.size());
        // One failed attempt leaves the row FAILED with retryCount 1 and its original payload,
        // which still holds the barcode.
        assertEquals("FAILED", left.get(0).status);
        assertEquals(1, left.get(0).retryCount);
        assertTrue(left.get(0).jsonData.contains("6901234567892"));
    }

    /* A queued batch the server refuses is not reported as sent, so it stays queued for a retry. */
    @Test
    public void refusedQueuedBatchIsNotReportedSent() throws Exception {
        // startSigned also resets the database, sync and queue singletons and installs the
        // key-store provider. Every request here is answered with success false.
        LocalParseServer parse = LocalParseServer.startSigned((method, path, body) -> "{\"result\":{\"success\":false}}");
        try {
            assertTrue(parse.connect(app));
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("current_team_id", "team1").commit();
            BatchRecord batch = new BatchRecord("690", "Milk", "2026-12-01", "30", "天", "2026-12-31", "否", "3", "A", "");
            assertFalse(new RealTimeProductSync(app).sendSingleProductBatch(batch, "Li", "队员"));
            // The refused call did reach the server, as the first recorded request is the
            // syncSingleProductBatch function.
            assertTrue(parse.requests.get(0), parse.requests.get(0).startsWith("POST /functions/syncSingleProductBatch "));
        } finally {
            parse.stop();
        }
    }
}
