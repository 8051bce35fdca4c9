package com.example.hxhapp.parse;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import com.example.hxhapp.AppDatabase;
import java.net.URI;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.BatchRecord;
import unnamed.ProductSyncManager;
import unnamed.RealTimeDataSync;

@RunWith(RobolectricTestRunner.class)
public class RealTimeSyncTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LocalParseServer parse;

    @Before
    public void cloud() throws Exception {
        AppDatabase.instance = null;
        // the cloud copy of batch o1, as a query for it answers
        parse = LocalParseServer.start((method, path, body) -> path.endsWith("/classes/ProductBatch")
                ? "{\"results\":[{\"objectId\":\"o1\",\"teamId\":\"T1\",\"barcode\":\"690\",\"productName\":\"Milk\","
                        + "\"manufactureDate\":\"2026-12-01\",\"expirationDate\":\"2026-12-31\",\"area\":\"A\",\"quantity\":\"9\"}]}"
                : "{\"results\":[]}");
        parse.connect(app);
    }

    @After
    public void stopCloud() {
        parse.stop();
    }

    /* The LiveQuery address of a server URL as the settings screen stores it (with "/parse/"). */
    @Test
    public void liveQueryAddressOfTheServerUrl() {
        assertEquals("ws://127.0.0.1:1339/parse", RealTimeDataSync.formatTeamUuid("http://127.0.0.1:1339/parse/"));
        assertEquals("wss://sync.example/parse", RealTimeDataSync.formatTeamUuid("https://sync.example/"));
        assertEquals("127.0.0.1", URI.create(RealTimeDataSync.formatTeamUuid("http://127.0.0.1:1339/parse/")).getHost());
    }

    /* A notification about a batch this device already holds updates that row instead of adding a second one. */
    @Test
    public void notifiedBatchReplacesItsLocalRow() {
        BatchRecord local = new BatchRecord("690", "Milk", "2026-12-01", "30", "天", "2026-12-31", "否", "3", "A", "");
        local.setTeamId("T1");
        local.setObjectId("o1");
        AppDatabase.getInstance(app).getProductBatchDao().insert(local);

        ProductSyncManager.getInstance(app).syncProduct("o1", "T1");

        List<BatchRecord> rows = AppDatabase.getInstance(app).getProductBatchDao().getByTeamId("T1");
        assertEquals(1, rows.size());
        assertEquals(9, rows.get(0).getQuantity());
    }
}
