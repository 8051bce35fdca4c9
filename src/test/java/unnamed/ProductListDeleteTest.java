/*
 * Runs the product list of a started MainActivity against a LocalParseServer stub that records
 * each request. Setup signs in user U1 of team T1 and stores one batch. Each test then acts on the
 * list and polls the recorded requests for the cloud call it expects. The stub can be switched to
 * refuse batch operations, which exercises the resend path. One test calls SoftDeleteCleaner
 * directly on the database without the UI, and one rebinds a view holder to check its status
 * colour.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import androidx.preference.PreferenceManager;
import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.MainActivity;
import com.example.hxhapp.R;
import com.example.hxhapp.parse.LocalParseServer;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/* A team member deletes or marks a batch in the product list: the change reaches the team in the cloud. */
@RunWith(RobolectricTestRunner.class)
public class ProductListDeleteTest {
    /**
     * Started in setup and stopped after each test; its requests list is what the tests search.
     */
    private LocalParseServer parse;
    private MainActivity main;
    /**
     * Read by the stub on the server thread and set by a test on the test thread, hence volatile.
     */
    private volatile boolean operationRefused;

    @Before
    public void memberWithABatch() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit rather than apply, so the team, user and admin flag are written before the
        // activity starts.
        prefs.edit().clear().putString("current_team_id", "T1").putString("user_id", "U1")
                .putString("user_name", "Li").putBoolean("is_admin", true).commit();
        // The session calls and the user lookup get fixed answers. Every other function succeeds
        // unless operationRefused is set, and every non-function path gets an empty result list.
        parse = LocalParseServer.startSigned((method, path, body) -> {
            if (path.endsWith("/functions/createTempUserSession")) return "{\"result\":{\"sessionToken\":\"r:team\"}}";
            if (path.endsWith("/users/me")) return "{\"objectId\":\"U1\",\"username\":\"U1\",\"sessionToken\":\"r:team\"}";
            // A refusal still arrives as a normal response, carrying success false in its result.
            if (operationRefused && path.endsWith("/functions/syncProductBatchOperation")) return "{\"result\":{\"success\":false}}";
            return path.startsWith("/functions/") ? "{\"result\":{\"success\":true}}" : "{\"results\":[]}";
        });
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(parse.connect(main.getApplicationContext()));
        // The ids are written again after the activity has started and connected, so the later
        // operations read these values whatever startup left.
        prefs.edit().putString("current_team_id", "T1").putString("user_id", "U1").commit();
        // Its barcode is the one the delete test expects in the request body.
        BatchRecord batch = new BatchRecord("6901234567890", "Milk", "2026-12-01", "30", "天", "2026-12-31", "否", "3", "A", "");
        batch.setTeamId("T1");
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getProductBatchDao().insert(batch);
    }

    @After
    public void stopCloud() {
        parse.stop();
    }

    /**
     * Shorthand for the first request to the function.
     */
    private String request(String function) throws Exception {
        return request(function, 1);
    }

    /* The n-th request to the function, waiting up to ten seconds for it. */
    private String request(String function, int n) throws Exception {
        // The loop runs up to 100 rounds of a 100 ms sleep plus 100 ms of main-looper time, about
        // ten seconds of waiting in all. Idling the looper lets posted callbacks run so the
        // request can be sent.
        for (int i = 0; i < 100; i++) {
            int seen = 0;
            // The request lines are matched by the "POST /functions/<name> " prefix; the trailing
            // space keeps one function name from matching a longer one. The count restarts each
            // round because the list keeps growing.
            for (String r : parse.requests) if (r.startsWith("POST /functions/" + function + " ") && ++seen == n) return r;
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // null on timeout; the caller's assertNotNull message then prints every recorded request.
        return null;
    }

    @Test
    public void deletedInTheListIsSoftDeletedInTheTeam() throws Exception {
        main.bottomNav.setSelectedItemId(R.id.nav_products);
        ShadowLooper.idleMainLooper();
        ProductsFragment products = (ProductsFragment) main.getSupportFragmentManager().findFragmentByTag("main_products");
        BatchRecord shown = (BatchRecord) products.productAdapter.items.get(0);
        // Calls the delete dialog's positive button directly on the first shown batch, which is
        // the one inserted in setup.
        new ConfirmDeleteListener(products.productAdapter, shown, (byte) 3).onClick(null, 0);
        String op = request("syncProductBatchOperation");
        // The message is the full request log, so a failure shows what was sent instead.
        assertNotNull(parse.requests.toString(), op);
        assertTrue(op, op.contains("\"operationType\":\"SOFT_DELETE\"") && op.contains("\"barcode\":\"6901234567890\""));
    }

    /* The clean-up of long-deleted batches gets past a full page of rows it has to leave (no cloud id yet). */
    @Test
    public void cleanupReachesExpiredBatchesAfterAPageOfKeptRows() {
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        // U1 is stored as a member of T1, the team of the one cloud-backed row.
        db.getRoundSnapshotDao().saveMember(new TeamMember("U1", "T1", "Li", "管理员"));
        long day = 86400000L;
        // 51 rows: i from 0 to 49 go to team T0 with no object id, and i = 50 goes to team T1 with
        // id o50.
        for (int i = 0; i <= 50; i++) {
            BatchRecord old = new BatchRecord("690" + i, "Milk", "2026-12-01", "30", "天", "2026-12-31", "否", "3", "A", "");
            old.setTeamId(i < 50 ? "T0" : "T1");
            old.setObjectId(i < 50 ? null : "o50");
            old.setDeleted(true);
            // Integer division makes i / 50 equal 0 for i < 50 and 1 for i = 50. So the fifty
            // id-less rows were deleted 30 days ago and o50 29 days ago; the kept rows are the
            // older ones.
            old.setDeletedAt(new Date(System.currentTimeMillis() - (30 - i / 50) * day));
            db.getProductBatchDao().insert(old);
        }

        // Exactly one row may be removed, and it must be the cloud-backed o50.
        assertEquals(1, new SoftDeleteCleaner(RuntimeEnvironment.getApplication()).cleanupExpired());
        assertNull(db.getProductBatchDao().findByObjectId("o50"));
    }

    @Test
    public void markedInTheListIsMarkedProcessedInTheTeam() throws Exception {
        // Clears the cached operation manager so this test's offline queue starts empty.
        OfflineOperationManager.instance = null;
        main.bottomNav.setSelectedItemId(R.id.nav_products);
        ShadowLooper.idleMainLooper();
        ProductsFragment products = (ProductsFragment) main.getSupportFragmentManager().findFragmentByTag("main_products");
        // The RecyclerView creates its child views only after a measure and layout pass; without
        // them getChildAt(0) would be null.
        products.recyclerView.measure(0, 0);
        products.recyclerView.layout(0, 0, 1080, 1920);
        products.recyclerView.getChildAt(0).findViewById(R.id.btn_mark_processed).performClick();
        String op = request("syncProductBatchOperation");
        assertNotNull(parse.requests.toString(), op);
        assertTrue(op, op.contains("\"operationType\":\"MARK_PROCESSED\"") && op.contains("\"isChecked\":true"));
    }

    @Test
    public void deleteTheTeamRefusesIsQueuedAndSentAgain() throws Exception {
        OfflineOperationManager.instance = null;
        // Every batch operation is now refused, so the delete must stay queued and be sent a
        // second time.
        operationRefused = true;
        main.bottomNav.setSelectedItemId(R.id.nav_products);
        ShadowLooper.idleMainLooper();
        ProductsFragment products = (ProductsFragment) main.getSupportFragmentManager().findFragmentByTag("main_products");
        new ConfirmDeleteListener(products.productAdapter, (BatchRecord) products.productAdapter.items.get(0), (byte) 3).onClick(null, 0);
        // Waits for the second syncProductBatchOperation request; the first is the refused
        // attempt.
        String again = request("syncProductBatchOperation", 2);
        assertNotNull(parse.requests.toString(), again);
        assertTrue(again, again.contains("\"operationType\":\"SOFT_DELETE\""));
    }

    @Test
    public void aNormalRowOnTheHolderOfAProcessedRowTakesItsOwnStatusColour() {
        main.bottomNav.setSelectedItemId(R.id.nav_products);
        ShadowLooper.idleMainLooper();
        ProductsFragment products = (ProductsFragment) main.getSupportFragmentManager().findFragmentByTag("main_products");
        ProductListAdapter adapter = products.productAdapter;
        ProductViewHolder holder = (ProductViewHolder) adapter.onCreateViewHolder(products.recyclerView, 0);
        BatchRecord shown = (BatchRecord) adapter.items.get(0);
        // A far-future expiry makes the expected status of the row normal once it is no longer
        // deleted.
        shown.setExpirationDate("2099-12-31");
        shown.setDeleted(true);
        // The first binding shows the row as deleted; the second, after setDeleted(false), must
        // set the status colour again.
        adapter.onBindViewHolder(holder, 0);
        shown.setDeleted(false);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(main.getColor(R.color.status_normal), ((ColorDrawable) holder.statusIndicator.getBackground()).getColor());
    }
}
