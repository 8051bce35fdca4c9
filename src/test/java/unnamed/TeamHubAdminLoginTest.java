/*
 * Calls ActionBuilder3.adminLogin twice against a stub whose single answer is held in reply. The
 * first call meets a reply that asks for an authenticator code and must only switch the form into
 * code mode. The second call carries the code and, with a success reply, must close the hub and
 * store the team as an admin session in the default shared preferences.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.preference.PreferenceManager;
import com.example.hxhapp.parse.LocalParseServer;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TeamHubAdminLoginTest {
    /* what the adminLogin cloud function answers */
    private volatile String reply = "{\"success\":false,\"errorCode\":\"MFA_REQUIRED\",\"message\":\"请输入验证码\"}";

    @Test
    public void hubAdminLoginAsksForTheCodeThenKeepsTheTeam() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        prefs.edit().clear().commit();
        // Every path gets the current reply wrapped as a function result.
        LocalParseServer parse = LocalParseServer.startSigned((method, path, body) -> "{\"result\":" + reply + "}");
        try {
            assertTrue(parse.connect(app));
            MutableValue joining = States.mutableStateOf(Boolean.TRUE), message = States.mutableStateOf(null), mfa = States.mutableStateOf(Boolean.FALSE);
            AtomicBoolean closed = new AtomicBoolean();
            // Only the message, joining and close callbacks are observed; closed records whether
            // the hub asked to close.
            ActionBuilder3 hub = new ActionBuilder3(null, app, ValueHolder3.from(app), null, (a, b) -> kotlin.Unit.INSTANCE,
                    () -> { closed.set(true); return kotlin.Unit.INSTANCE; }, null, null, null, message, joining);

            // the team has an authenticator: the form asks for the code, without an error yet
            hub.adminLogin("柚子队", "boss1234", null, mfa);
            // Runs the posted result handling before the states are read.
            ShadowLooper.idleMainLooper();
            assertEquals(Boolean.TRUE, mfa.getValue());
            assertNull(message.getValue());
            // joining must be reset, otherwise the form would stay busy while it waits for the
            // code.
            assertEquals(Boolean.FALSE, joining.getValue());

            reply = "{\"success\":true,\"teamId\":\"T9\",\"userId\":\"U9\",\"teamName\":\"柚子队\",\"adminName\":\"店长\",\"inviteCode\":\"Q1\"}";
            // The same team and password, now with the code, which must be sent as mfaCode.
            hub.adminLogin("柚子队", "boss1234", "123456", mfa);
            ShadowLooper.idleMainLooper();
            assertTrue(closed.get());
            assertEquals("T9", prefs.getString("current_team_id", null));
            // The reply's teamId is stored as the current team and the session is marked admin.
            assertTrue(prefs.getBoolean("is_admin", false));
            assertTrue(parse.requests.toString(), parse.requests.stream().anyMatch(r -> r.contains("/functions/adminLogin") && r.contains("\"mfaCode\":\"123456\"")));
        } finally {
            parse.stop();
        }
    }
}
