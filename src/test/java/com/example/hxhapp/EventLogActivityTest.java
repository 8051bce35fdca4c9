/*
 * Robolectric tests of the event log screen against a local Parse server started for each test.
 * The server records every request and answers each one with the same single log entry.
 * Preferences are cleared and the server connected before each test. Whether preferences hold a
 * team id decides if the screen calls the cloud function for logs or shows the need-team message.
 */
package com.example.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import androidx.preference.PreferenceManager;
import com.example.hxhapp.parse.LocalParseServer;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventLogActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LocalParseServer parseServer;

    @Before
    public void setUp() throws Exception {
        // The handler ignores method, path and body; its total of 1 and its single entry drive the
        // list and summary checks.
        parseServer = LocalParseServer.start((method, path, body) ->
                "{\"result\":{\"total\":1,\"logs\":[{\"operation\":\"create\",\"productName\":\"Milk\",\"barcode\":\"6901234567892\"}]}}");
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        // Connecting must succeed before any screen is built, or the test stops here.
        assertTrue(parseServer.connect(app));
    }

    @After
    public void tearDown() throws Exception {
        // Stopping frees the server so the next test can start its own.
        parseServer.stop();
    }

    private EventLogActivity open() throws InterruptedException {
        EventLogActivity screen = Robolectric.buildActivity(EventLogActivity.class).setup().get();
        // Waits up to 200 rounds of 25 ms, about five seconds, while the screen reports loading.
        for (int i = 0; i < 200 && screen.loading; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        return screen;
    }

    @Test
    public void teamLogsAreFetchedFromTheCloudAndListed() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("current_team_id", "team1").commit();
        EventLogActivity screen = open();
        // Each recorded request is a string starting with the method and path followed by a space.
        List<String> requests = parseServer.requests;
        assertEquals(1, requests.size());
        assertTrue(requests.get(0), requests.get(0).startsWith("POST /functions/getProductChangeLogs "));
        assertTrue(requests.get(0), requests.get(0).contains("\"teamId\":\"team1\""));
        assertEquals(1, screen.logItems.size());
        assertEquals("Milk", screen.logItems.get(0).get("productName"));
        assertEquals(View.VISIBLE, screen.logList.getVisibility());
        // The summary format takes the total as a long, hence 1L.
        assertEquals(app.getString(R.string.event_log_summary_fmt, 1L), screen.summaryText.getText().toString());
    }

    @Test
    public void withoutTeamNothingIsRequested() throws Exception {
        EventLogActivity screen = open();
        assertTrue(parseServer.requests.isEmpty());
        assertEquals(app.getString(R.string.event_log_need_team), screen.stateText.getText().toString());
    }
}
