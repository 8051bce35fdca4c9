/*
 * Robolectric tests of three Compose settings screens against a LocalParseServer whose handler
 * answers cloud-function calls by path. Tests find nodes in the Compose semantics tree by text and
 * poll, idling the main looper, until a node or a recorded request appears. A node is clicked by
 * invoking the on-click action of the node itself or of its nearest ancestor that has one. Each
 * test installs AndroidKeyStoreProvider before connecting; the after-method idles the looper,
 * stops the server and uninstalls the provider.
 */
package com.example.hxhapp.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import com.example.hxhapp.R;
import com.example.hxhapp.parse.AndroidKeyStoreProvider;
import com.example.hxhapp.parse.LocalParseServer;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.functions.Function0;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TeamNotificationSettingsTest {
    /**
     * Set by each test; it stays null when a test fails before starting a server, hence the null
     * check below.
     */
    private LocalParseServer parse;

    @After
    public void stopCloud() {
        // the screen's frames run out before the next test, whose main looper starts empty
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        if (parse != null) parse.stop();
        AndroidKeyStoreProvider.uninstall();
    }

    /**
     * Depth-first over the view tree: a Compose root is searched through its unmerged semantics
     * tree, other groups through their children in order, and the first match wins.
     */
    private static SemanticsNode find(View v, String text) {
        if (v instanceof ViewRootForTest) return find(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SemanticsNode n = find(((ViewGroup) v).getChildAt(i), text);
                if (n != null) return n;
            }
        }
        return null;
    }

    /**
     * Matches a node whose text property, as a string, contains the wanted text, and otherwise
     * searches its children depth-first.
     */
    private static SemanticsNode find(SemanticsNode n, String text) {
        if (n.getConfig().contains(SemanticsProperties.INSTANCE.getText())
                && n.getConfig().get(SemanticsProperties.INSTANCE.getText()).toString().contains(text)) return n;
        for (SemanticsNode c : n.getChildren()) {
            SemanticsNode f = find(c, text);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * Runs up to 50 rounds of a 100 ms sleep plus 100 ms of main-looper idling, about ten seconds,
     * until the text appears; returns null if it never does.
     */
    private static SemanticsNode await(android.app.Activity a, String text) throws InterruptedException {
        SemanticsNode n = null;
        for (int i = 0; i < 50 && n == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            n = find(a.getWindow().getDecorView(), text);
        }
        return n;
    }

    /**
     * Walks from the node up through its parents and invokes the first on-click action found; does
     * nothing when the node is null or no ancestor has one.
     */
    private static void click(SemanticsNode n) {
        for (; n != null; n = n.getParent()) {
            if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                ((AccessibilityAction<Function0<Boolean>>) n.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
                return;
            }
        }
    }

    @Test
    @Config(qualifiers = "+h3000dp")
    public void legacyWatchListsTheTeamsItemsAndAddsBrowsedSnapshotRecords() throws Exception {
        // Clears default preferences, then stores team T1 and user U1 for the screen.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear()
                .putString("current_team_id", "T1").putString("user_id", "U1").commit();
        AndroidKeyStoreProvider.install();
        // Watch items return Milk/111, and the snapshot browse returns one Bread/222 record from
        // snapshot S1 labelled R1. Any other function succeeds and any other path gets an empty
        // list.
        parse = LocalParseServer.start((method, path, body) -> path.endsWith("/functions/listTeamLegacyWatchItems")
                ? "{\"result\":{\"items\":[{\"objectId\":\"W1\",\"productName\":\"Milk\",\"barcode\":\"111\"}]}}"
                : path.endsWith("/functions/browseTeamLegacySnapshotRecords")
                ? "{\"result\":{\"records\":[{\"productName\":\"Bread\",\"barcode\":\"222\",\"area\":\"A\"}],\"total\":1,"
                        + "\"snapshot\":{\"snapshotId\":\"S1\",\"label\":\"R1\"},\"snapshots\":[{\"snapshotId\":\"S1\",\"label\":\"R1\"}]}}"
                : path.startsWith("/functions/") ? "{\"result\":{\"success\":true}}" : "{\"results\":[]}");
        // The test stops here if the app cannot be connected to the local server.
        assertTrue(parse.connect(RuntimeEnvironment.getApplication()));

        TeamLegacyWatchActivity watch = Robolectric.buildActivity(TeamLegacyWatchActivity.class).setup().get();
        SemanticsNode bread = await(watch, "Bread");
        // By the time the Bread record is shown, the browse request must have been sent.
        assertTrue(parse.requests.stream().anyMatch(r -> r.contains("/functions/browseTeamLegacySnapshotRecords")));
        assertTrue(bread != null && await(watch, "Milk") != null);
        // Selects the Bread record, then clicks the node whose text contains "(1)".
        click(bread);
        click(await(watch, "(1)"));
        // The add call is not awaited by the click, so the recorded requests are polled for about
        // five seconds while the looper is idled.
        for (int i = 0; i < 50 && parse.requests.stream().noneMatch(r -> r.contains("addTeamLegacyWatchItems")); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // The add request must carry the browsed record's barcode 222 and the label R1 of the
        // snapshot it came from.
        assertTrue(parse.requests.stream().anyMatch(r -> r.contains("/functions/addTeamLegacyWatchItems")
                && r.contains("\"barcode\":\"222\"") && r.contains("\"snapshotLabel\":\"R1\"")));
    }

    @Test
    public void personalNotificationSettingsLoadTheSavedConfigAndSaveIt() throws Exception {
        AndroidKeyStoreProvider.install();
        // The saved config is an enabled wecom webhook at a local address; other functions succeed
        // and other paths get empty lists.
        parse = LocalParseServer.start((method, path, body) -> path.endsWith("/functions/getPersonalNotificationConfig")
                ? "{\"result\":{\"provider\":\"wecom\",\"webhookUrl\":\"http://127.0.0.1:9/qy\",\"enabled\":true}}"
                : path.startsWith("/functions/") ? "{\"result\":{\"success\":true}}" : "{\"results\":[]}");
        assertTrue(parse.connect(RuntimeEnvironment.getApplication()));

        PersonalNotificationSettingsActivity settings = Robolectric.buildActivity(PersonalNotificationSettingsActivity.class).setup().get();
        // Waits until the unbind button's text is rendered before looking for the save button.
        assertTrue(await(settings, settings.getString(R.string.notif_unbind_confirm_btn)) != null);
        SemanticsNode save = await(settings, settings.getString(R.string.ui_save));
        while (!save.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) save = save.getParent();
        assertFalse(save.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled()));
        click(save);
        for (int i = 0; i < 50 && parse.requests.stream().noneMatch(r -> r.contains("savePersonalNotificationConfig")); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // The saved body must keep the provider and webhook loaded from the server; slashes
        // escaped as \/ in the JSON are unescaped before the URL is matched.
        assertTrue(parse.requests.stream().anyMatch(r -> r.contains("/functions/savePersonalNotificationConfig")
                && r.contains("\"provider\":\"wecom\"") && r.replace("\\/", "/").contains("http://127.0.0.1:9/qy")));
    }

    @Test
    public void teamNotificationSettingsOpenAndLeadToTheLegacyWatchList() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear()
                .putString("current_team_id", "T1").putString("user_id", "U1").commit();
        AndroidKeyStoreProvider.install();
        // The team config has both enabled and legacyWatchEnabled set to true; other functions
        // succeed.
        parse = LocalParseServer.start((method, path, body) -> path.endsWith("/functions/getTeamWebhookConfig")
                ? "{\"result\":{\"enabled\":true,\"legacyWatchEnabled\":true}}"
                : path.startsWith("/functions/") ? "{\"result\":{\"success\":true}}" : "{\"results\":[]}");
        assertTrue(parse.connect(RuntimeEnvironment.getApplication()));

        TeamNotificationSettingsActivity settings = Robolectric.buildActivity(TeamNotificationSettingsActivity.class).setup().get();
        SemanticsNode watch = null;
        // The same polling as await, written inline, for the legacy watch description text.
        for (int i = 0; i < 50 && watch == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            watch = find(settings.getWindow().getDecorView(), settings.getString(R.string.legacy_watch_desc));
        }
        // The screen must still be open after loading the config.
        assertFalse(settings.isFinishing());
        // The same walk as click(): the description's nearest clickable ancestor is expected to
        // open the watch list.
        for (SemanticsNode n = watch; n != null; n = n.getParent()) {
            if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                ((AccessibilityAction<Function0<Boolean>>) n.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
                break;
            }
        }
        // Robolectric records started activities instead of launching them; the recorded intent is
        // used to build the watch list by hand.
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(TeamLegacyWatchActivity.class.getName(), opened.getComponent().getClassName());
        TeamLegacyWatchActivity watchList = Robolectric.buildActivity(TeamLegacyWatchActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The watch list opened with that intent must still be open after a second of looper time.
        assertFalse(watchList.isFinishing());
    }
}
