/*
 * Seeds one team1 batch, then starts WebServerActivity's HTTP server on a free local port with the
 * password "s3cret". The tests call it over real HTTP with Basic auth and read the status, body
 * and Retry-After header. They check the JSON export, that a spreadsheet keeps only the rows
 * present when it was built, and that repeated wrong passwords lock the client out.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.preference.PreferenceManager;
import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.R;
import com.example.hxhapp.WebServerActivity;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebServerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<WebServerActivity> controller;
    private WebServerActivity screen;
    private int port;

    @Before
    public void startFromScreen() throws Exception {
        // Drops the database singleton so getInstance opens a new database for this test's
        // application.
        AppDatabase.instance = null;
        // The current team matches the seeded batch's team id, which the export test expects to
        // find.
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().putString("current_team_id", "team1").commit();
        ProductBatch b = new ProductBatch();
        b.setBarcode("6901234567892");
        b.setProductName("Milk");
        b.setExpirationDate("2030-01-01");
        b.setQuantity(4);
        b.setArea("A1");
        b.setTeamId("team1");
        AppDatabase.getInstance(app).getProductBatchDao().insert(b);
        // Binding port 0 yields a free port. The socket is closed at once so the server can bind
        // that port.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        controller = Robolectric.buildActivity(WebServerActivity.class).setup();
        screen = controller.get();
        // The port must be set before the start button is clicked.
        screen.port = port;
        screen.passwordInput.setText("s3cret");
        screen.findViewById(R.id.btn_start_stop_server).performClick();
        assertTrue(screen.running);
    }

    @After
    public void stop() {
        controller.destroy();
    }

    private String[] get(String path, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        if (password != null) {
            // The user part is "any", because the screen sets only a password.
            c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(("any:" + password).getBytes(StandardCharsets.UTF_8)));
        }
        int code = c.getResponseCode();
        // HttpURLConnection throws from getInputStream on error codes, so those are read from the
        // error stream, which may be null.
        InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) in.transferTo(out);
        // A missing Retry-After header becomes the text "null" here.
        return new String[] {String.valueOf(code), out.toString("UTF-8"), String.valueOf(c.getHeaderField("Retry-After"))};
    }

    @Test
    public void startedServerExportsTeamBatchesToPasswordHolder() throws Exception {
        String[] data = get("/api/data", "s3cret");
        assertEquals("200", data[0]);
        assertTrue(data[1], data[1].startsWith("{\"success\":true,\"count\":1,\"data\":[{\"barcode\":\"6901234567892\",\"productName\":\"Milk\""));
        assertTrue(data[1], data[1].contains("\"quantity\":4"));
        assertEquals("401", get("/api/data", null)[0]);
    }

    @Test
    public void twoSpreadsheetDownloadsInOneSecondKeepTheirOwnRows() throws Exception {
        screen.server.excelResponse().close();
        // start just after a second boundary, so both downloads share the timestamp
        Thread.sleep(1000 - System.currentTimeMillis() % 1000);
        HttpResponse first = screen.server.excelResponse();
        ProductBatch b = new ProductBatch();
        b.setBarcode("6901234567908");
        b.setProductName("Bread");
        b.setQuantity(2);
        b.setTeamId("team1");
        AppDatabase.getInstance(app).getProductBatchDao().insert(b);
        HttpResponse second = screen.server.excelResponse();
        try (Workbook workbook = new XSSFWorkbook(first.data)) {
            // A last row index of 1 means two rows (0 and 1), so the first file did not take in
            // the Bread row inserted after it.
            assertEquals(1, workbook.getSheetAt(0).getLastRowNum());
        }
        second.close();
    }

    @Test
    public void fiveWrongPasswordsLockTheClientOut() throws Exception {
        // Each of the five wrong tries gets 401. The sixth try is then refused with 429 even with
        // the right password.
        for (int i = 0; i < 5; i++) assertEquals("401", get("/api/info", "wrong")[0]);
        String[] locked = get("/api/info", "s3cret");
        assertEquals("429", locked[0]);
        // A missing header fails here, since the text "null" does not parse as an integer.
        assertTrue(Integer.parseInt(locked[2]) >= 1);
    }
}
