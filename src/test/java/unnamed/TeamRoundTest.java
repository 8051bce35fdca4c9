/*
 * Builds MainActivity against a signed LocalParseServer whose replies are chosen by the called
 * function's path, and records every request it receives. The test logs in as admin through the
 * team fragment's login dialog, then feeds a round-days reply to a CloudCallback on that fragment.
 * It walks the day picker and the cut-point picker by clicking option rows. It passes if a
 * startNewProductBatchRound request carries the chosen boundary and team. The helpers poll the
 * main looper, because the cloud replies arrive asynchronously.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.preference.PreferenceManager;
import com.example.hxhapp.MainActivity;
import com.example.hxhapp.R;
import com.example.hxhapp.parse.LocalParseServer;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/* Admin login on a new device, and a new batch round started from the round day and cut-point pickers. */
@RunWith(RobolectricTestRunner.class)
public class TeamRoundTest {
    /**
     * Started fresh before each test and stopped after it.
     */
    private LocalParseServer parse;

    @Before
    public void freshState() throws Exception {
        // Clears the default preferences so the test starts with no saved team, as on a new
        // device.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        // Any function not matched below gets a generic success reply.
        parse = LocalParseServer.startSigned((method, path, body) -> {
            if (path.endsWith("/functions/adminLogin")) {
                return "{\"result\":{\"success\":true,\"teamId\":\"T1\",\"teamName\":\"Shop\",\"inviteCode\":\"ABC123\",\"userId\":\"U1\",\"adminName\":\"Boss\"}}";
            }
            if (path.endsWith("/functions/getProductBatchRoundStatus")) {
                // One endpoint serves both picker steps. A body naming a "day" gets that day's
                // cut-point candidates (boundary 1797580800000, 3 older-or-equal records), and any
                // other body gets the list of days.
                return body.contains("\"day\"")
                        ? "{\"result\":{\"candidates\":[{\"boundaryMs\":1797580800000,\"timeText\":\"2026-12-18 08:00:00\",\"timeOnly\":\"08:00\",\"olderOrEqualCount\":3,\"newerCount\":0}]}}"
                        : "{\"result\":{\"days\":[{\"day\":\"2026-12-18\",\"recordCount\":3,\"latestTimeOnly\":\"08:00\"}]}}";
            }
            if (path.endsWith("/functions/getTeamMembers")) return "{\"result\":{\"members\":[]}}";
            return "{\"result\":{\"success\":true}}";
        });
    }

    @After
    public void stopCloud() {
        parse.stop();
    }

    /**
     * Polls up to 100 times, sleeping 100 ms and then running main-looper tasks, so it waits about
     * 10 s at most. It returns quietly on timeout, so the assertions that follow report the
     * failure.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /* True when the latest dialog is a selection dialog with an option starting with prefix. */
    private static boolean picker(String prefix) {
        Dialog d = ShadowDialog.getLatestDialog();
        // No dialog open yet counts as "not shown" rather than an error.
        LinearLayout options = d == null ? null : d.findViewById(R.id.options_container);
        for (int i = 0; options != null && i < options.getChildCount(); i++) {
            TextView t = options.getChildAt(i).findViewById(R.id.option_text);
            if (t != null && t.getText().toString().startsWith(prefix)) return true;
        }
        return false;
    }

    /* Clicks the option row of the latest selection dialog whose text is text. */
    private static void pick(String text) {
        // Unlike picker, this needs an open dialog and an exact text match. Without a dialog the
        // lookup throws, and without a match it throws AssertionError.
        LinearLayout options = ShadowDialog.getLatestDialog().findViewById(R.id.options_container);
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView t = options.getChildAt(i).findViewById(R.id.option_text);
            if (t != null && text.equals(t.getText().toString())) {
                options.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no option " + text);
    }

    @Test
    public void adminLoginKeepsTheTeamAndStartsARoundAtTheChosenCut() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The test stops here if connect reports failure.
        assertTrue(parse.connect(a.getApplicationContext()));
        a.bottomNav.setSelectedItemId(R.id.nav_team);
        // Runs the pending fragment transaction so the team fragment can be found by its tag.
        ShadowLooper.idleMainLooper();
        TeamFragment team = (TeamFragment) a.getSupportFragmentManager().findFragmentByTag("main_team");
        team.adminLoginButton.performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        ((EditText) login.findViewById(R.id.team_name_input)).setText("Shop");
        ((EditText) login.findViewById(R.id.team_password_input)).setText("pass1234");
        ((EditText) login.findViewById(R.id.admin_name_input)).setText("Boss");
        ((EditText) login.findViewById(R.id.admin_password_input)).setText("admin1234");
        // The filled-in login is submitted through team.unusedButtonThree, not a button inside the
        // dialog.
        team.unusedButtonThree.performClick();

        // the logged-in team stays this device's team, with its invite button
        waitFor(() -> team.teamDao.findById("T1") != null && team.teamInfoLayout.getVisibility() == View.VISIBLE);
        assertNotNull(team.teamDao.findById("T1"));
        assertEquals("T1", team.currentTeamId);
        assertEquals(View.VISIBLE, team.teamInfoLayout.getVisibility());
        assertEquals(View.VISIBLE, team.inviteTeamButton.getVisibility());

        // the round days reply opens the day picker, a day its cut points, a cut point the round
        CloudClient.fetchRoundDays("T1", "dev", null, new CloudCallback(team, (byte) 24));
        waitFor(() -> picker("2026-12-18\u3000"));
        // The label joins the reply's day, recordCount and latestTimeOnly with U+3000 ideographic
        // spaces.
        pick("2026-12-18\u30003 \u6761\u300008:00");
        // Choosing a day sends a request naming it, so the candidate list comes back and opens the
        // cut-point picker.
        waitFor(() -> picker("08:00 "));
        // The expected label is built from the string resource with timeOnly "08:00" and count 3,
        // so it follows any change to that text.
        pick(a.getString(R.string.team_round_cut_default_option, "08:00", 3));
        waitFor(() -> parse.requests.stream().anyMatch(r -> r.contains("/functions/startNewProductBatchRound")));
        // The request list is the failure message, so a mismatch shows everything that was sent.
        // Each entry reads "METHOD path body".
        assertTrue(parse.requests.toString(), parse.requests.stream().anyMatch(r -> r.startsWith("POST /functions/startNewProductBatchRound ")
                && r.contains("\"boundaryMs\":1797580800000") && r.contains("\"teamId\":\"T1\"")));
    }
}
