/*
 * Robolectric tests of how batches and notifications from the team's Parse server reach the local
 * database and the UI. Before each test the database singleton is dropped and a LocalParseServer
 * is started. Its handler answers any ProductBatch query with one cloud copy of batch o1 at
 * quantity 9 and every other path with an empty result list, and the server is stopped after the
 * test. Tests seed local rows through saveLocal and drive one sync entry point directly: a sync
 * manager, the LiveQuery handler, or a task's run. They then read the rows back by team T1 or by
 * object id.
 */
package com.example.hxhapp.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import com.example.hxhapp.AppDatabase;
import com.parse.LiveQueryCodec;
import com.parse.ParseObject;
import com.parse.livequery.ParseLiveQueryClient;
import com.parse.livequery.SubscriptionHandling;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.URI;
import java.time.Instant;
import java.util.Date;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import unnamed.BatchRecord;
import unnamed.DispatchTaskRunnable;
import unnamed.LiveQueryHandler;
import unnamed.LocalBackupTask;
import unnamed.PreferencesHelper;
import unnamed.ProductSyncManager;
import unnamed.RealTimeDataSync;
import unnamed.RealTimeNotificationManager;
import unnamed.SyncTask3;

@RunWith(RobolectricTestRunner.class)
public class RealTimeSyncTest {
    /**
     * The Robolectric application shared by every test; it is the context for the database, the
     * preferences and the sync singletons.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Created anew in cloud() and stopped in stopCloud(), so each test talks to its own server.
     */
    private LocalParseServer parse;

    @Before
    public void cloud() throws Exception {
        // Clearing the database singleton makes the next getInstance open a fresh database, so
        // rows from one test never reach the next.
        AppDatabase.instance = null;
        // the cloud copy of batch o1, as a query for it answers
        parse = LocalParseServer.start((method, path, body) -> path.endsWith("/classes/ProductBatch")
                ? "{\"results\":[{\"objectId\":\"o1\",\"teamId\":\"T1\",\"barcode\":\"690\",\"productName\":\"Milk\","
                        + "\"manufactureDate\":\"2026-12-01\",\"expirationDate\":\"2026-12-31\",\"area\":\"A\",\"quantity\":\"9\"}]}"
                : "{\"results\":[]}");
        // Connects the app to the server started just above, so the sync calls in the tests are
        // answered by that handler.
        parse.connect(app);
    }

    @After
    public void stopCloud() {
        parse.stop();
    }

    /* The LiveQuery address of a server URL as the settings screen stores it (with "/parse/"). */
    @Test
    public void liveQueryAddressOfTheServerUrl() {
        // A trailing slash after /parse is dropped and the http scheme becomes ws.
        assertEquals("ws://127.0.0.1:1339/parse", RealTimeDataSync.formatTeamUuid("http://127.0.0.1:1339/parse/"));
        // With no path, https becomes wss and /parse is appended after the host.
        assertEquals("wss://sync.example/parse", RealTimeDataSync.formatTeamUuid("https://sync.example/"));
        // The converted address must still parse as a URI whose host is the server's.
        assertEquals("127.0.0.1", URI.create(RealTimeDataSync.formatTeamUuid("http://127.0.0.1:1339/parse/")).getHost());
    }

    /* A notification about a batch this device already holds updates that row instead of adding a second one. */
    @Test
    public void notifiedBatchReplacesItsLocalRow() {
        // The local row holds quantity "3" while the server's copy of o1 holds "9", so reading 9
        // afterwards shows the cloud values were written over it.
        BatchRecord local = new BatchRecord("690", "Milk", "2026-12-01", "30", "天", "2026-12-31", "否", "3", "A", "");
        local.setTeamId("T1");
        local.setObjectId("o1");
        AppDatabase.getInstance(app).getProductBatchDao().insert(local);

        // Fetches o1 for team T1 from the local server and merges it into the local table.
        ProductSyncManager.getInstance(app).syncProduct("o1", "T1");

        List<BatchRecord> rows = AppDatabase.getInstance(app).getProductBatchDao().getByTeamId("T1");
        // Exactly one row means the fetched copy was matched by object id rather than inserted
        // beside the local row.
        assertEquals(1, rows.size());
        assertEquals(9, rows.get(0).getQuantity());
    }

    /* The team's copy of a batch as LiveQuery hands it over. */
    private static ParseObject cloudBatch(String objectId, int quantity) throws Exception {
        // LiveQueryCodec.decode turns the JSON into a ProductBatch ParseObject. Quantity is sent
        // as a string, as in the server's query answer, and lastModified uses Parse's Date
        // encoding (__type Date with an ISO instant) set to the current time.
        return LiveQueryCodec.decode(new JSONObject().put("objectId", objectId).put("teamId", "T1").put("barcode", "690")
                .put("productName", "Milk").put("manufactureDate", "2026-12-01").put("expirationDate", "2026-12-31")
                .put("area", "A").put("quantity", String.valueOf(quantity)).put("version", 1)
                .put("lastModified", new JSONObject().put("__type", "Date").put("iso", Instant.now().toString())), "ProductBatch");
    }

    /**
     * Inserts a team T1 batch with quantity 3 under the given object id (null for a row never
     * uploaded) and returns the inserted record.
     */
    private BatchRecord saveLocal(String objectId) {
        BatchRecord local = new BatchRecord("690", "Milk", "2026-12-01", "30", "天", "2026-12-31", "否", "3", "A", "");
        local.setTeamId("T1");
        local.setObjectId(objectId);
        // Makes the local row 60000 ms (one minute) older than the lastModified that cloudBatch
        // stamps with the current instant.
        local.setLastModified(new Date(System.currentTimeMillis() - 60000L));
        AppDatabase.getInstance(app).getProductBatchDao().insert(local);
        return local;
    }

    /* A batch changed on the server replaces the values of its local row (the row stays). */
    @Test
    public void liveUpdateChangesTheLocalRow() throws Exception {
        saveLocal("o1");

        // The created batch o1 at quantity 15 carries the same object id as the local row, so the
        // expected result is one row, now at 15.
        RealTimeDataSync.getInstance(app).handleProductBatchCreate(cloudBatch("o1", 15));

        List<BatchRecord> rows = AppDatabase.getInstance(app).getProductBatchDao().getByTeamId("T1");
        assertEquals(1, rows.size());
        assertEquals(15, rows.get(0).getQuantity());
    }

    /* A synced batch that differs from its local row updates that row instead of deleting it. */
    @Test
    public void syncedChangedBatchUpdatesTheLocalRow() {
        saveLocal("o1");
        BatchRecord remote = new BatchRecord("690", "Milk", "2026-12-01", "30", "天", "2026-12-31", "否", "15", "A", "");
        remote.setTeamId("T1");
        remote.setObjectId("o1");

        // run() is called on the test thread, so the dispatch has finished before the rows are
        // read; the remote record goes in through ProductBatchParse.fromBatch as a list of one.
        new DispatchTaskRunnable(new RealTimeDataSync(app), List.of(ProductBatchParse.fromBatch(remote)), (byte) 11).run();

        List<BatchRecord> rows = AppDatabase.getInstance(app).getProductBatchDao().getByTeamId("T1");
        assertEquals(1, rows.size());
        assertEquals(15, rows.get(0).getQuantity());
    }

    /* A batch that leaves the team's query is taken out of the local table, as a delete is. */
    @Test
    public void batchLeavingTheQueryLeavesTheLocalTable() throws Exception {
        saveLocal("o1");

        // Calls the handler's event callback directly with no query and a LEAVE event for o1, as
        // the LiveQuery client would deliver it.
        new LiveQueryHandler(new RealTimeDataSync(app), (byte) 4).onEvents(null, SubscriptionHandling.Event.LEAVE, cloudBatch("o1", 3));

        assertNull(AppDatabase.getInstance(app).getProductBatchDao().findByObjectId("o1"));
    }

    /* The device's own upload coming back (its row has no cloud id yet) links that row instead of adding one. */
    @Test
    public void ownUploadComingBackLinksTheSavedRow() throws Exception {
        // The local row has no object id, like a row saved on this device before its upload comes
        // back with one.
        saveLocal(null);

        // The cloud copy arrives as o2, an id no local row holds; a single row carrying o2
        // afterwards shows it was matched to the unlinked row instead of inserted.
        RealTimeDataSync.getInstance(app).handleProductBatchCreate(cloudBatch("o2", 3));

        List<BatchRecord> rows = AppDatabase.getInstance(app).getProductBatchDao().getByTeamId("T1");
        assertEquals(1, rows.size());
        assertEquals("o2", rows.get(0).getObjectId());
    }

    /* The same when the notification's fetch of the batch gets there first. */
    @Test
    public void ownUploadFetchedOnNotificationLinksTheSavedRow() {
        saveLocal(null);

        // Here the cloud copy comes from the server's ProductBatch answer for o1 rather than from
        // LiveQuery.
        ProductSyncManager.getInstance(app).syncProduct("o1", "T1");

        List<BatchRecord> rows = AppDatabase.getInstance(app).getProductBatchDao().getByTeamId("T1");
        assertEquals(1, rows.size());
        assertEquals("o1", rows.get(0).getObjectId());
    }

    /* Connecting again (start, then the reconnect task) closes the LiveQuery connection opened before. */
    @Test
    public void secondConnectClosesTheFirstConnection() throws Exception {
        // ServerSocket(0) binds a free port that never answers a LiveQuery handshake, so the
        // client's socket stays open without a reply; try-with-resources closes the port when the
        // test ends.
        try (ServerSocket silent = new ServerSocket(0)) {
            // initClient builds its LiveQuery address from this stored server URL.
            PreferencesHelper.getPreferences(app).edit()
                    .putString("parse_server_url", "http://127.0.0.1:" + silent.getLocalPort() + "/parse/").commit();
            RealTimeDataSync sync = new RealTimeDataSync(app);
            // Sets the team that the subscription below is made for.
            sync.currentTeamId = "T1";
            sync.initClient();
            sync.subscribeProductBatches();
            // Kept so it can be inspected after the second initClient replaces liveQueryClient.
            ParseLiveQueryClient first = sync.liveQueryClient;

            sync.initClient();

            // The private socket field of the first client is read by reflection; null there means
            // that client no longer holds its connection.
            Field socket = ParseLiveQueryClient.class.getDeclaredField("socket");
            socket.setAccessible(true);
            assertNull(socket.get(first));
        }
    }

    /* A team notification over LiveQuery shows one toast, the receiver's. */
    @Test
    public void liveNotificationShowsOneToast() throws Exception {
        // A RealTimeNotification decoded the way LiveQuery delivers it, with an
        // IMPORTANT_ANNOUNCEMENT type and the message the toast is expected to show.
        ParseObject notice = LiveQueryCodec.decode(new JSONObject().put("objectId", "n1").put("teamId", "T1")
                .put("notificationType", "IMPORTANT_ANNOUNCEMENT").put("operatorName", "店长丁")
                .put("productName", "3 条批次").put("message", "店长丁 上传了 3 条批次"), "RealTimeNotification");

        new LiveQueryHandler(new RealTimeDataSync(app), (byte) 6).onEvents(null, SubscriptionHandling.Event.CREATE, notice);
        // Runs whatever the handler posted to the main looper before the toasts are counted.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("\uD83D\uDCE2 店长丁 上传了 3 条批次", ShadowToast.getTextOfLatestToast());
    }

    /* Another device's CHECK of a batch marks the local row 已核对. */
    @Test
    public void checkOperationMarksTheLocalBatchChecked() {
        saveLocal("o1");
        // Dropping the manager singleton makes getInstance build one bound to this test's fresh
        // database.
        RealTimeNotificationManager.instance = null;

        // The task runs on the test thread with only the object id and the final flag given; the
        // other arguments are null.
        new SyncTask3(RealTimeNotificationManager.getInstance(app), "o1", null, null, null, null, true).run();

        assertTrue(AppDatabase.getInstance(app).getProductBatchDao().getByTeamId("T1").get(0).isChecked());
    }

    /* Another device's RESTORE of a deleted batch brings the local row back. */
    @Test
    public void restoreOperationBringsTheLocalBatchBack() {
        saveLocal("o1");
        BatchRecord row = AppDatabase.getInstance(app).getProductBatchDao().findByObjectId("o1");
        // Updates the row's timestamp with an operator name and the current date before the
        // restore runs.
        AppDatabase.getInstance(app).getProductBatchDao().updateTimestamp(row.getId(), "店长丁", new Date());
        RealTimeNotificationManager.instance = null;

        // As with SyncTask3 above, the task runs synchronously with only the object id set.
        new LocalBackupTask(RealTimeNotificationManager.getInstance(app), "o1", null, null, null, null, (byte) 0).run();

        row = AppDatabase.getInstance(app).getProductBatchDao().findByObjectId("o1");
        // Fails both when the row is missing and when it is still flagged deleted.
        assertFalse(row == null || row.isDeleted());
    }

    /* Another device's UNMARK_PROCESSED, found by the notification poll, clears the local row's 已核对. */
    @Test
    public void polledUnmarkClearsTheLocalCheck() throws Exception {
        BatchRecord local = saveLocal("o1");
        local.setChecked(true);
        AppDatabase.getInstance(app).getProductBatchDao().update(local);
        // A second server whose RealTimeNotification query returns one PRODUCT_OPERATION with
        // UNMARK_PROCESSED for product o1; every other path gets an empty list.
        LocalParseServer.start((method, path, body) -> path.endsWith("/classes/RealTimeNotification")
                ? "{\"results\":[{\"objectId\":\"n1\",\"teamId\":\"T1\",\"notificationType\":\"PRODUCT_OPERATION\","
                        + "\"operationType\":\"UNMARK_PROCESSED\",\"productId\":\"o1\",\"barcode\":\"690\",\"operatorName\":\"店长丁\","
                        + "\"createdAt\":\"2026-12-18T10:00:00.000Z\"}]}"
                : "{\"results\":[]}");
        RealTimeNotificationManager.instance = null;
        RealTimeNotificationManager manager = RealTimeNotificationManager.getInstance(app);
        manager.teamId = "T1";
        // Setting lastChecked to the epoch makes the notification's createdAt later than the last
        // check.
        manager.lastChecked = new Date(0);

        // The fetch finishes off the test thread, so its effect on the row is polled below.
        manager.fetchNotifications();

        // Polls up to 50 times at 100 ms, about five seconds, until the row is no longer checked.
        for (int i = 0; i < 50 && AppDatabase.getInstance(app).getProductBatchDao().getByTeamId("T1").get(0).isChecked(); i++) {
            Thread.sleep(100);
        }
        assertFalse(AppDatabase.getInstance(app).getProductBatchDao().getByTeamId("T1").get(0).isChecked());
    }
}
