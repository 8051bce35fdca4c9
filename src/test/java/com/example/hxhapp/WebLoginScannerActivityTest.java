/*
 * Exercises the admin web-login flow. The scanner screen launches a scan for a result, the test
 * feeds back a QR payload and confirms the dialog, and the test then checks that exactly one
 * confirmQRLogin function call reached the local Parse server carrying the token and the team id.
 * Setup installs the key-store provider and connects the shared LocalParseServer with a reply
 * reporting success. Teardown stops the server and removes the provider, so later tests see the
 * cloud as not set up.
 */
package com.example.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import androidx.preference.PreferenceManager;
import com.example.hxhapp.parse.LocalParseServer;
import com.example.hxhapp.parse.AndroidKeyStoreProvider;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebLoginScannerActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LocalParseServer parseServer;

    @Before
    public void setUp() throws Exception {
        // the cloud call is signed with a key from the AndroidKeyStore, which Robolectric lacks
        AndroidKeyStoreProvider.install();
        // Every request gets the same success reply, so the confirm call is accepted.
        parseServer = LocalParseServer.start((method, path, body) -> "{\"result\":{\"success\":true}}");
        // Clearing must happen before connect, because connect writes parse_server_url into these
        // same default preferences; clearing afterwards would remove it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        assertTrue(parseServer.connect(app));
    }

    @After
    public void tearDown() {
        parseServer.stop();
        AndroidKeyStoreProvider.uninstall();
    }

    @Test
    public void adminConfirmsScannedWebLoginTokenWithTheCloud() throws Exception {
        // The confirm request is expected to carry team1, the current_team_id stored here.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("current_team_id", "team1")
                .putString("current_team_name", "Shop").putString("user_name", "boss").putBoolean("is_admin", true).commit();
        WebLoginScannerActivity a = Robolectric.buildActivity(WebLoginScannerActivity.class).setup().get();
        // Setup starts the scanner for a result, and reusing its intent lets receiveResult answer
        // that pending request.
        Intent scan = shadowOf(a).getNextStartedActivityForResult().intent;
        // The payload carries tok123 after the HXHAPP_WEB_LOGIN: prefix, and the request below
        // must carry it as qrToken.
        shadowOf(a).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("qrContent", "HXHAPP_WEB_LOGIN:tok123"));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_confirm_button).performClick();

        // The confirmation completes asynchronously, so this polls for up to 10 s, idling the main
        // looper every 20 ms, until the activity finishes.
        long end = System.currentTimeMillis() + 10000;
        while (!a.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        List<String> requests = parseServer.requests.stream()
                .filter(r -> r.startsWith("POST /functions/confirmQRLogin ")).collect(Collectors.toList());
        // Filtering on the request-line prefix counts only confirm calls, and the full request log
        // serves as the failure message.
        assertEquals(parseServer.requests.toString(), 1, requests.size());
        assertTrue(requests.get(0), requests.get(0).contains("\"qrToken\":\"tok123\""));
        assertTrue(requests.get(0), requests.get(0).contains("\"teamId\":\"team1\""));
        assertTrue(a.alreadyConfirmed);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }
}
