package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import androidx.preference.PreferenceManager;
import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.MainActivity;
import com.example.hxhapp.R;
import com.example.hxhapp.parse.LocalParseServer;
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
    private LocalParseServer parse;
    private MainActivity main;

    @Before
    public void memberWithABatch() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().clear().putString("current_team_id", "T1").putString("user_id", "U1")
                .putString("user_name", "Li").putBoolean("is_admin", true).commit();
        parse = LocalParseServer.startSigned((method, path, body) -> {
            if (path.endsWith("/functions/createTempUserSession")) return "{\"result\":{\"sessionToken\":\"r:team\"}}";
            if (path.endsWith("/users/me")) return "{\"objectId\":\"U1\",\"username\":\"U1\",\"sessionToken\":\"r:team\"}";
            return path.startsWith("/functions/") ? "{\"result\":{\"success\":true}}" : "{\"results\":[]}";
        });
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(parse.connect(main.getApplicationContext()));
        prefs.edit().putString("current_team_id", "T1").putString("user_id", "U1").commit();
        BatchRecord batch = new BatchRecord("6901234567890", "Milk", "2026-12-01", "30", "天", "2026-12-31", "否", "3", "A", "");
        batch.setTeamId("T1");
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getProductBatchDao().insert(batch);
    }

    @After
    public void stopCloud() {
        parse.stop();
    }

    private String request(String function) throws Exception {
        for (int i = 0; i < 100; i++) {
            for (String r : parse.requests) if (r.startsWith("POST /functions/" + function + " ")) return r;
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        return null;
    }

    @Test
    public void deletedInTheListIsSoftDeletedInTheTeam() throws Exception {
        main.bottomNav.setSelectedItemId(R.id.nav_products);
        ShadowLooper.idleMainLooper();
        ProductsFragment products = (ProductsFragment) main.getSupportFragmentManager().findFragmentByTag("main_products");
        BatchRecord shown = (BatchRecord) products.productAdapter.items.get(0);
        new ConfirmDeleteListener(products.productAdapter, shown, (byte) 3).onClick(null, 0);
        String op = request("syncProductBatchOperation");
        assertNotNull(parse.requests.toString(), op);
        assertTrue(op, op.contains("\"operationType\":\"SOFT_DELETE\"") && op.contains("\"barcode\":\"6901234567890\""));
    }

    @Test
    public void markedInTheListIsMarkedProcessedInTheTeam() throws Exception {
        OfflineOperationManager.instance = null;
        main.bottomNav.setSelectedItemId(R.id.nav_products);
        ShadowLooper.idleMainLooper();
        ProductsFragment products = (ProductsFragment) main.getSupportFragmentManager().findFragmentByTag("main_products");
        products.recyclerView.measure(0, 0);
        products.recyclerView.layout(0, 0, 1080, 1920);
        products.recyclerView.getChildAt(0).findViewById(R.id.btn_mark_processed).performClick();
        String op = request("syncProductBatchOperation");
        assertNotNull(parse.requests.toString(), op);
        assertTrue(op, op.contains("\"operationType\":\"MARK_PROCESSED\"") && op.contains("\"isChecked\":true"));
    }

    @Test
    public void aNormalRowOnTheHolderOfAProcessedRowTakesItsOwnStatusColour() {
        main.bottomNav.setSelectedItemId(R.id.nav_products);
        ShadowLooper.idleMainLooper();
        ProductsFragment products = (ProductsFragment) main.getSupportFragmentManager().findFragmentByTag("main_products");
        ProductListAdapter adapter = products.productAdapter;
        ProductViewHolder holder = (ProductViewHolder) adapter.onCreateViewHolder(products.recyclerView, 0);
        BatchRecord shown = (BatchRecord) adapter.items.get(0);
        shown.setExpirationDate("2099-12-31");
        shown.setDeleted(true);
        adapter.onBindViewHolder(holder, 0);
        shown.setDeleted(false);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(main.getColor(R.color.status_normal), ((ColorDrawable) holder.statusIndicator.getBackground()).getColor());
    }
}
