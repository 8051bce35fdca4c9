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
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TeamNotificationSettingsTest {
    private LocalParseServer parse;

    @After
    public void stopCloud() {
        if (parse != null) parse.stop();
        AndroidKeyStoreProvider.uninstall();
    }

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

    private static SemanticsNode find(SemanticsNode n, String text) {
        if (n.getConfig().contains(SemanticsProperties.INSTANCE.getText())
                && n.getConfig().get(SemanticsProperties.INSTANCE.getText()).toString().contains(text)) return n;
        for (SemanticsNode c : n.getChildren()) {
            SemanticsNode f = find(c, text);
            if (f != null) return f;
        }
        return null;
    }

    @Test
    public void teamNotificationSettingsOpenAndLeadToTheLegacyWatchList() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear()
                .putString("current_team_id", "T1").putString("user_id", "U1").commit();
        AndroidKeyStoreProvider.install();
        parse = LocalParseServer.start((method, path, body) -> path.endsWith("/functions/getTeamWebhookConfig")
                ? "{\"result\":{\"enabled\":true,\"legacyWatchEnabled\":true}}"
                : path.startsWith("/functions/") ? "{\"result\":{\"success\":true}}" : "{\"results\":[]}");
        assertTrue(parse.connect(RuntimeEnvironment.getApplication()));

        TeamNotificationSettingsActivity settings = Robolectric.buildActivity(TeamNotificationSettingsActivity.class).setup().get();
        SemanticsNode watch = null;
        for (int i = 0; i < 50 && watch == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            watch = find(settings.getWindow().getDecorView(), settings.getString(R.string.legacy_watch_desc));
        }
        assertFalse(settings.isFinishing());
        for (SemanticsNode n = watch; n != null; n = n.getParent()) {
            if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                ((AccessibilityAction<Function0<Boolean>>) n.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
                break;
            }
        }
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(TeamLegacyWatchActivity.class.getName(), opened.getComponent().getClassName());
        TeamLegacyWatchActivity watchList = Robolectric.buildActivity(TeamLegacyWatchActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(watchList.isFinishing());
    }
}
