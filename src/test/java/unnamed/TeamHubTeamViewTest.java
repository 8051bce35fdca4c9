/*
 * Exercises the team hub and its security screen against LocalParseServer stubs that pick their
 * answer from the last segment of the request path. One test renders the upload history dialog in
 * a ComposeView and finds a task id by walking the Compose semantics tree of every window. Another
 * loads members and join requests, approves a request and hands over the admin role through static
 * ContentLambda helpers, which report results through a message callback and a reload counter. The
 * last one runs BatchContent's save action with and without the admin password.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.preference.PreferenceManager;
import com.example.hxhapp.R;
import com.example.hxhapp.parse.AndroidKeyStoreProvider;
import com.example.hxhapp.parse.LocalParseServer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TeamHubTeamViewTest {
    /**
     * The team object returned after a password update; its name is checked in the security
     * screen's text.
     */
    private static final String TEAM = "{\"success\":true,\"teamId\":\"T5\",\"teamName\":\"五一店\",\"inviteCode\":\"Q5\",\"adminName\":\"老王\",\"memberCount\":2}";

    private static String answer(String path) {
        // Only the function name after the last slash picks the answer, so prefixes such as
        // /functions/ do not matter.
        String function = path.substring(path.lastIndexOf('/') + 1);
        switch (function) {
            case "getTeamMembers":
                return "{\"result\":{\"success\":true,\"members\":[{\"userId\":\"U1\",\"name\":\"老王\",\"role\":\"管理员\"},{\"userId\":\"U2\",\"name\":\"小张\",\"role\":\"成员\"}]}}";
            case "listDeviceRebindRequests":
                return "{\"result\":{\"success\":true,\"requests\":[{\"requestId\":\"R7\",\"memberName\":\"小李\",\"status\":\"pending\"}]}}";
            case "transferTeamAdmin":
                return "{\"result\":{\"success\":true,\"message\":\"管理员已转让\"}}";
            case "updateTeamPasswords":
                // Returns TEAM, so the screen can refresh its team text from the reply.
                return "{\"result\":" + TEAM + "}";
            default:
                return "{\"result\":{\"success\":true}}";
        }
    }

    /**
     * Like the polling in the other tests but with 50 ms sleeps: up to 100 rounds, and it returns
     * quietly on timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /* Whether a window shows a text containing text. */
    private static boolean shows(View v, String text) {
        // A Compose root is searched through its semantics nodes; any ViewGroup is searched child
        // by child, so a Compose view inside an ordinary layout is found as well.
        if (v instanceof ViewRootForTest && shows(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), text)) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    private static boolean shows(SemanticsNode n, String text) {
        // Only nodes that carry a Text property are compared, by substring of its string form; the
        // search then recurses into the children.
        if (n.getConfig().contains(SemanticsProperties.INSTANCE.getText())
                && n.getConfig().get(SemanticsProperties.INSTANCE.getText()).toString().contains(text)) return true;
        for (SemanticsNode c : n.getChildren()) if (shows(c, text)) return true;
        return false;
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void uploadHistoryListsTheTeamsUploads() throws Exception {
        // Installed for this test only, and removed in the finally block so later tests do not see
        // it.
        AndroidKeyStoreProvider.install();
        Context app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().putString("current_team_id", "T5").putString("user_id", "U1").commit();
        // The upload task list and the session calls get their own answers, and every other path
        // falls back to answer().
        LocalParseServer parse = LocalParseServer.startSigned((method, path, body) -> path.endsWith("/getBatchUploadTasks")
                ? "{\"result\":{\"tasks\":[{\"requestId\":\"R42\",\"status\":\"completed\",\"totalChunks\":2,\"processedChunks\":2,\"processedRecords\":9}]}}"
                : path.endsWith("/createTempUserSession") ? "{\"result\":{\"sessionToken\":\"r:team\"}}"
                : path.endsWith("/users/me") ? "{\"objectId\":\"U1\",\"username\":\"U1\",\"sessionToken\":\"r:team\"}" : answer(path));
        try {
            assertTrue(parse.connect(app));
            // 上传记录 in the hub opens this dialog: it lists the team's uploads
            ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
            ComposeView view = new ComposeView(activity);
            view.setContent((Function2) (c, f) -> {
                // The dismiss callback does nothing here; the Composer wrapped from c is passed
                // through with changed flags 0.
                TeamSecurityUtil.historyDialog("T5", () -> kotlin.Unit.INSTANCE, Composer.of(c), 0);
                return kotlin.Unit.INSTANCE;
            });
            activity.setContentView(view);
            // A dialog opens its own window, so every window root is searched and not only the
            // activity's view.
            await(() -> WindowManagerGlobal.getInstance().getWindowViews().stream().anyMatch(v -> shows(v, "R42")));
            assertTrue(WindowManagerGlobal.getInstance().getWindowViews().stream().anyMatch(v -> shows(v, "R42")));
        } finally {
            parse.stop();
            AndroidKeyStoreProvider.uninstall();
        }
    }

    @Test
    public void adminApprovesJoinRequestAndHandsOverTheRole() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // The admin flag is set so the hub also loads pending join requests, and so the handover
        // can clear it.
        prefs.edit().clear().putString("current_team_id", "T5").putBoolean("is_admin", true).commit();
        LocalParseServer parse = LocalParseServer.startSigned((method, path, body) -> answer(path));
        try {
            assertTrue(parse.connect(app));
            // members and requests are filled by loadHub. review holds the request being decided,
            // transferTo the chosen new admin, and reload counts completed actions starting at 0.
            MutableValue members = States.mutableStateOf(null), requests = States.mutableStateOf(null), review = States.mutableStateOf(null),
                    transferTo = States.mutableStateOf(null), password = States.mutableStateOf("Admin1234pw"), reload = States.mutableStateOf(0);
            AtomicReference<Object> shown = new AtomicReference<>();
            // Keeps the last message the helpers report, so its SuccessEvent text can be checked.
            ConfigAction onMessage = m -> {
                shown.set(m);
                return kotlin.Unit.INSTANCE;
            };
            // the hub lists the members and, for the admin, the pending join requests
            ContentLambda.loadHub(app, "T5", "U1", true, members, requests, onMessage);
            // requests is waited for because the assertions read both lists.
            await(() -> requests.getValue() != null);
            assertEquals(2, ((List<?>) members.getValue()).size());
            // The first request is the stubbed R7 entry from 小李, read as a map.
            Map<?, ?> request = (Map<?, ?>) ((List<?>) requests.getValue()).get(0);
            assertEquals("小李", request.get("memberName"));

            // 同意 approves it and reloads the hub
            review.setValue(request);
            // true means approve; the request id R7 from the map must reach
            // approveDeviceRebindRequest.
            ContentLambda.decide(app, "T5", "U1", request, true, review, reload, onMessage);
            // reload goes from 0 to 1 once the approval completes.
            await(() -> (Integer) reload.getValue() == 1);
            // The success text is the review title, a colon and a space, then the yes label.
            assertEquals(app.getString(R.string.ui_member_rebind_review_title) + ": " + app.getString(R.string.ui_yes), ((SuccessEvent) shown.get()).message);
            assertTrue(parse.requests.stream().anyMatch(r -> r.contains("/functions/approveDeviceRebindRequest") && r.contains("\"requestId\":\"R7\"")));

            // picking 小张 with the admin password hands the admin role over: this device is a member now
            TeamMember target = (TeamMember) ((List<?>) members.getValue()).get(1);
            ContentLambda.transfer(app, "T5", "U1", target, password, transferTo, reload, onMessage);
            // The second completed action brings reload to 2.
            await(() -> (Integer) reload.getValue() == 2);
            assertEquals("管理员已转让", ((SuccessEvent) shown.get()).message);
            // After the handover this device is no longer admin, so the stored flag must read
            // false.
            assertFalse(prefs.getBoolean("is_admin", true));
            assertTrue(parse.requests.stream().anyMatch(r -> r.contains("/functions/transferTeamAdmin") && r.contains("\"targetUserId\":\"U2\"")
                    && r.contains("\"adminPassword\":\"Admin1234pw\"")));
        } finally {
            parse.stop();
        }
    }

    @Test
    public void securityScreenSavesANewTeamPasswordWithTheAdminPassword() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        LocalParseServer parse = LocalParseServer.startSigned((method, path, body) -> answer(path));
        try {
            assertTrue(parse.connect(app));
            MutableValue newTeam = States.mutableStateOf("Newteam5678pw"), newAdmin = States.mutableStateOf(""), newName = States.mutableStateOf(""),
                    current = States.mutableStateOf(""), message = States.mutableStateOf(""), hasError = States.mutableStateOf(false),
                    busy = States.mutableStateOf(false), text = States.mutableStateOf("");
            // The coroutine scope runs on the IO dispatcher, so the request leaves the main thread
            // and the test must poll for the result.
            BatchContent save = new BatchContent(TaskScope.of(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO())), newTeam, newAdmin, newName, current,
                    message, hasError, busy, text, app, "T5", "U1");
            // without the current admin password nothing is sent
            save.invoke();
            assertEquals(app.getString(R.string.team_admin_password_required), message.getValue());
            assertEquals(true, hasError.getValue());
            assertTrue(parse.requests.stream().noneMatch(r -> r.contains("updateTeamPasswords")));

            current.setValue("Admin1234pw");
            // With the admin password set, the same action now sends the new team password.
            save.invoke();
            await(() -> app.getString(R.string.team_security_saved).equals(message.getValue()));
            assertEquals(app.getString(R.string.team_security_saved), message.getValue());
            assertEquals(false, busy.getValue());
            // The new-password field is cleared after a successful save.
            assertEquals("", newTeam.getValue());
            // text shows the team returned by the server, so it contains the TEAM name.
            assertTrue(String.valueOf(text.getValue()).contains("五一店"));
            assertTrue(parse.requests.stream().anyMatch(r -> r.contains("/functions/updateTeamPasswords") && r.contains("\"newTeamPassword\":\"Newteam5678pw\"")
                    && r.contains("\"adminPassword\":\"Admin1234pw\"")));
        } finally {
            parse.stop();
        }
    }
}
