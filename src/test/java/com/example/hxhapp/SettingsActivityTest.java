/*
 * Exercises the settings screen: the try-new-UI button, switching to Traditional Chinese, the
 * built-in return rules, and the update check. The new-UI choice is stored, and the splash screen
 * reads it to open the Compose main screen. Update checks go to LocalParseServer, and the outcome
 * is read from SnackbarHelper.lastMessage or from the latest alert dialog. Preferences are cleared
 * before each test, and only the privacy acceptance is kept so the screens open normally.
 */
package com.example.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import com.example.hxhapp.parse.LocalParseServer;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import unnamed.SnackbarHelper;
import unnamed.ValueHolder3;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Before
    public void clearPreferences() {
        // the holder keeps the preferences of the first test's application: start from this one's
        ValueHolder3.instance = null;
        ((SharedPreferences) ValueHolder3.getInstance(RuntimeEnvironment.getApplication()).value).edit().clear()
                .putBoolean("privacy_policy_accepted", true).commit();
    }

    @Test
    public void tryNewUiMakesSplashOpenComposeMain() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The click starts the Compose screen and finishes settings.
        settings.findViewById(R.id.btn_try_new_ui).performClick();
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivityCompose.class.getName(), opened.getComponent().getClassName());
        assertTrue(settings.isFinishing());

        // the next start goes through the splash, which reads the stored choice
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // 600 ms of looper time lets the splash screen's delayed start fire.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivityCompose.class.getName(), main.getComponent().getClassName());

        MainActivityCompose compose = Robolectric.buildActivity(MainActivityCompose.class, main).setup().get();
        // The Compose screen stays open when started from the splash screen's intent.
        assertFalse(compose.isFinishing());
    }

    @Test
    @Config(shadows = AppLocalesShadow.class)
    public void choosingTraditionalChineseShowsTheScreenInTraditional() {
        // AppCompat asks the first screen it knows for the LocaleManager: forget earlier tests' screens
        ((java.util.Collection<?>) ReflectionHelpers.getStaticField(AppCompatDelegate.class, "sActivityDelegates")).clear();
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        settings.get().findViewById(R.id.language_zh_tw_radio_button).performClick();
        // The locale change is applied through posted work, so the looper is idled before reading
        // the label.
        ShadowLooper.idleMainLooper();
        assertEquals("試用新介面", ((TextView) settings.get().findViewById(R.id.btn_try_new_ui)).getText().toString());
    }

    @Test
    public void returnRuleListShowsTheBuiltInRulesByName() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        RecyclerView rules = settings.findViewById(R.id.rv_return_rules);
        ShadowLooper.idleMainLooper();
        // Five built-in rules are listed after the idle, and the first row shows its rule name.
        assertEquals(5, rules.getAdapter().getItemCount());
        assertEquals("到期前一个月退", ((TextView) rules.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
    }

    /* The last message the screen showed (its snackbar text) once it starts with prefix, or null. */
    static String waitShown(String prefix) throws InterruptedException {
        // String.valueOf turns null into "null", so startsWith works before any message is shown.
        // The loop stops after 100 rounds.
        for (int i = 0; i < 100 && !String.valueOf(SnackbarHelper.lastMessage).startsWith(prefix); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Returns null when no matching message appeared in time.
        return String.valueOf(SnackbarHelper.lastMessage).startsWith(prefix) ? SnackbarHelper.lastMessage : null;
    }

    @Test
    public void updateCheckShowsTheServersAnswerOrWhyItFailed() throws Exception {
        LocalParseServer server = LocalParseServer.start((method, path, body) -> "{\"result\":{\"success\":true,\"hasUpdate\":false}}");
        assertTrue(server.connect(RuntimeEnvironment.getApplication()));
        try {
            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            View check = settings.findViewById(R.id.check_update_button);
            // Clearing the message first stops an earlier test's snackbar from satisfying the
            // wait.
            SnackbarHelper.lastMessage = null;
            check.performClick();
            assertEquals("已是最新版本", waitShown("已是最新版本"));
            // The button is enabled again once the reply has been handled.
            assertTrue(check.isEnabled());
            // The first recorded request must be a POST to checkAppUpdate whose JSON body carries
            // currentVersionCode 1; the request text is the failure message.
            assertTrue(server.requests.get(0), server.requests.get(0).matches("POST /functions/checkAppUpdate \\{.*\"currentVersionCode\":1.*"));

            // a reply that is no JSON is reported as a failed check
            LocalParseServer.start((method, path, body) -> "<html>");
            check.performClick();
            assertTrue(waitShown("检查更新失败：") != null);
        } finally {
            server.stop();
        }
    }

    @Test
    public void foundReleaseIsPromptedWithItsVersionAndDescription() throws Exception {
        LocalParseServer server = LocalParseServer.start((method, path, body) -> "{\"result\":{\"success\":true,\"hasUpdate\":true,"
                + "\"versionCode\":9,\"versionName\":\"4.0.2\",\"description\":\"修复导出\",\"downloadUrl\":\"http://127.0.0.1:9/a.apk\"}}");
        assertTrue(server.connect(RuntimeEnvironment.getApplication()));
        try {
            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            settings.findViewById(R.id.check_update_button).performClick();
            // Polls until a dialog appears, for at most 100 rounds.
            for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            // The title joins a fixed prefix with versionName, and the message is the reply's
            // description.
            assertEquals("发现新版本 4.0.2", shadowOf(prompt).getTitle().toString());
            assertEquals("修复导出", shadowOf(prompt).getMessage().toString());
            assertEquals("下载", prompt.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            // The negative button is visible, so the prompt can be dismissed as well as followed.
            assertEquals(View.VISIBLE, prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        } finally {
            server.stop();
        }
    }
}
