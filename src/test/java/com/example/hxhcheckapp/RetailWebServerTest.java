/*
 * Runs RetailWebServer over real HTTP on a free local port, with one order inserted by SQL, and
 * checks password handling through Basic authentication. startServer picks a port and starts the
 * server. stopServer stops whichever server the field holds, including one a test swaps in. The
 * last test goes through the retail tab's server dialog instead, checking that a short password is
 * refused and that a six-character one starts a server that answers.
 */
package com.example.hxhcheckapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import com.example.hxhapp.R;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import unnamed.PriceQueryFragment;
import unnamed.RetailWebServer;

@RunWith(RobolectricTestRunner.class)
public class RetailWebServerTest {
    RetailWebServer server;
    /**
     * Set by startServer; the last test replaces it with the port read back from the fragment.
     */
    int port;

    @Before
    public void startServer() throws Exception {
        AppDatabase db = CheckTestSupport.freshDatabase(RuntimeEnvironment.getApplication());
        // One NORMAL order worth 12.5, which both the JSON stats and the page are expected to
        // report.
        db.openHelper.getWritableDatabase().execSQL(
                "INSERT INTO retail_orders (order_no, created_at, payment_method, total_amount, total_quantity, item_count, status, note)"
                        + " VALUES ('R20260101120000000', '2026-01-01 12:00:00', '现金', 12.5, 3, 2, 'NORMAL', '')");
        // Binding port 0 lets the system pick a free port, and the socket is closed again so the
        // server can bind that port.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // The password is passed with spaces around it, yet requests using "secret1" succeed, so
        // the server trims it.
        server = new RetailWebServer(RuntimeEnvironment.getApplication(), port, " secret1 ");
        server.start(true);
    }

    @After
    public void stopServer() {
        // Stops the field's current server, which the last test reassigns to the one the dialog
        // started.
        server.stop();
    }

    /**
     * Opens a connection with a Basic header of "any:" plus the password in Base64; the fixed user
     * name "any" is accepted by the server.
     */
    HttpURLConnection get(String path, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        c.setRequestProperty("Authorization", "Basic "
                + Base64.getEncoder().encodeToString(("any:" + password).getBytes(StandardCharsets.UTF_8)));
        return c;
    }

    /**
     * Reads the whole stream into memory and decodes it as UTF-8.
     */
    static String body(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString("UTF-8");
    }

    @Test
    public void rightPasswordGetsTheOrdersAsJsonAndThePage() throws Exception {
        HttpURLConnection api = get("/api/data", "secret1");
        assertEquals(200, api.getResponseCode());
        String json = body(api.getInputStream());
        // The body begins with success true, then stats with orderCount 1 and totalSales 12.5 from
        // the inserted order.
        assertTrue(json, json.startsWith("{\"success\":true,\"stats\":{\"orderCount\":1,\"totalSales\":12.5,"));
        assertTrue(json, json.contains("\"orderNo\":\"R20260101120000000\""));

        // The root path serves the page, which lists the order number.
        HttpURLConnection page = get("/", "secret1");
        assertEquals(200, page.getResponseCode());
        assertTrue(body(page.getInputStream()).contains("R20260101120000000"));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        HttpURLConnection api = get("/api/data", "secret2");
        // A wrong password gets 401 and a challenge header that asks for Basic credentials.
        assertEquals(401, api.getResponseCode());
        assertTrue(api.getHeaderField("WWW-Authenticate").startsWith("Basic"));
    }

    @Test
    public void priceQueryToolsStartTheServerOnlyWithALongEnoughPasswordAndSayWhyInTheDialog() throws Exception {
        // Stops the setup's server first so that the dialog can start one on the same port.
        server.stop();
        MainActivityWithNav a = Robolectric.buildActivity(MainActivityWithNav.class).setup().get();
        a.bottomNavigation.setSelectedItemId(R.id.check_nav_price_query);
        PriceQueryFragment f = (PriceQueryFragment) a.getSupportFragmentManager().findFragmentByTag("destination_retail");
        f.requireView().findViewById(R.id.check_btn_retail_web_server).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.check_et_port)).setText(String.valueOf(port));
        EditText password = dialog.findViewById(R.id.check_et_password);

        // Five characters is below the minimum of six.
        password.setText("12345");
        dialog.findViewById(R.id.check_btn_start_server).performClick();
        // No server is created for a short password, so pendingTask stays null.
        assertNull(f.pendingTask);
        ShadowLooper.idleMainLooper();
        // The error appears as a snackbar inside the dialog's own window.
        assertEquals("密码至少 6 位", CheckTestSupport.snackbarText(dialog.getWindow().getDecorView()));

        password.setText("123456");
        dialog.findViewById(R.id.check_btn_start_server).performClick();
        // pendingTask holds the started server and retryCount holds its port; copying them into
        // the fields lets stopServer stop this server after the test.
        server = f.pendingTask;
        port = f.retryCount;
        HttpURLConnection api = get("/api/data", "123456");
        assertEquals(200, api.getResponseCode());
        assertTrue(body(api.getInputStream()).contains("\"orderNo\":\"R20260101120000000\""));
    }
}
