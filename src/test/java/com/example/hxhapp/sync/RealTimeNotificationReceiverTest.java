/*
 * Tests RealTimeNotificationReceiver by calling onReceive directly with a notification broadcast,
 * then reading the broadcasts the app has sent. A team member change both shows a toast and relays
 * a data-refresh broadcast. A product event relays without a toast, and an intent with another
 * action sends nothing.
 */
package com.example.hxhapp.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import org.robolectric.RuntimeEnvironment;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealTimeNotificationReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds the notification intent with its type and message extras and delivers it. It then
     * runs posted main-looper work so any toast appears, and returns every broadcast the app has
     * sent in this test so far.
     */
    private List<Intent> relay(String type, String message) {
        Intent in = new Intent("com.example.hxhapp.ACTION_REAL_TIME_NOTIFICATION")
                .putExtra("notificationType", type).putExtra("message", message);
        new RealTimeNotificationReceiver().onReceive(app, in);
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getBroadcastIntents();
    }

    @Test
    public void memberChangeShowsToastAndRelaysRefresh() {
        List<Intent> sent = relay("TEAM_MEMBER_CHANGED", "alice joined");
        // The refresh is the last broadcast sent.
        Intent refresh = sent.get(sent.size() - 1);
        assertEquals("com.example.hxhapp.ACTION_DATA_REFRESHED", refresh.getAction());
        // The relay is addressed to the app's own package.
        assertEquals(app.getPackageName(), refresh.getPackage());
        assertEquals("real_time_notification", refresh.getStringExtra("source"));
        assertEquals("TEAM_MEMBER_CHANGED", refresh.getStringExtra("notificationType"));
        assertEquals("\uD83D\uDC65 alice joined", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void productEventsAndOtherActionsShowNoToast() {
        List<Intent> sent = relay("PRODUCT_UPDATED", "x");
        // One broadcast was sent, and no toast was shown at all.
        assertEquals(1, sent.size());
        assertNull(ShadowToast.getLatestToast());
        new RealTimeNotificationReceiver().onReceive(app, new Intent("other"));
        // This intent's action is not the notification action, so no further broadcast is sent and
        // the count stays at 1.
        assertEquals(1, shadowOf(app).getBroadcastIntents().size());
    }
}
