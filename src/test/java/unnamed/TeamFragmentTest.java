/*
 * Drives the team tab of MainActivity against a LocalParseServer stub, covering team creation,
 * admin login, joining by invite code and leaving. Each test opens the tab, fills the fields of
 * the latest dialog, clicks its submit button, and waits for the fragment's views to change. It
 * then checks the shared preferences, the team and member DAOs and the recorded cloud requests.
 * Answers for createTeam and adminLogin are fixed, while joinTeam returns whatever joinReply holds
 * when the request arrives.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;
import android.widget.EditText;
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

@RunWith(RobolectricTestRunner.class)
public class TeamFragmentTest {
    private SharedPreferences prefs;
    private LocalParseServer parse;
    /* what the joinTeam cloud function answers */
    private volatile String joinReply;

    @Before
    public void freshState() throws Exception {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Starts each test with no team, user or admin flag, which the assertNull checks rely on.
        prefs.edit().clear().commit();
        // Clears the last snackbar text so a wait cannot be satisfied by a message from an earlier
        // test.
        SnackbarHelper.lastMessage = null;
        // Functions not named here, leaveTeam among them, get a plain success.
        parse = LocalParseServer.startSigned((method, path, body) -> {
            if (path.endsWith("/functions/createTeam")) {
                return "{\"result\":{\"success\":true,\"teamId\":\"T1\",\"userId\":\"U1\",\"adminName\":\"Boss\",\"teamName\":\"Shop\",\"inviteCode\":\"ABC123\"}}";
            }
            // A null joinReply would be sent as the text null inside the result.
            if (path.endsWith("/functions/joinTeam")) return "{\"result\":" + joinReply + "}";
            if (path.endsWith("/functions/adminLogin")) {
                return "{\"result\":{\"success\":true,\"teamId\":\"T1\",\"userId\":\"U1\",\"teamName\":\"Shop\",\"inviteCode\":\"ABC123\"}}";
            }
            if (path.endsWith("/functions/getTeamMembers")) return "{\"result\":{\"members\":[]}}";
            return "{\"result\":{\"success\":true}}";
        });
    }

    @After
    public void stopCloud() {
        parse.stop();
    }

    /* The app's start with the cloud set up, then the team tab of the bottom bar. */
    private TeamFragment openTeamTab() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // connect must succeed before the tab opens so the fragment's cloud calls reach the stub.
        assertTrue(parse.connect(a.getApplicationContext()));
        a.bottomNav.setSelectedItemId(R.id.nav_team);
        // Runs the pending fragment transaction so findFragmentByTag can find the tab.
        ShadowLooper.idleMainLooper();
        TeamFragment team = (TeamFragment) a.getSupportFragmentManager().findFragmentByTag("main_team");
        assertNotNull(team);
        return team;
    }

    /**
     * Polls up to 100 times, with a 100 ms sleep and 100 ms of main-looper time per round. It
     * returns quietly on timeout, so the assertions that follow report the failure.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    private void joinWithCode(TeamFragment team, String code) {
        team.joinTeamButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.invite_code_input)).setText(code);
        ((EditText) dialog.findViewById(R.id.team_password_input)).setText("pass1234");
        ((EditText) dialog.findViewById(R.id.display_name_input)).setText("Li");
        // The join dialog is confirmed through this fragment button after its fields are filled.
        team.unusedButtonTwo.performClick();
    }

    @Test
    public void createdTeamIsStoredAsAdminSession() throws Exception {
        TeamFragment team = openTeamTab();
        team.createButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.team_name_input)).setText("Shop");
        ((EditText) dialog.findViewById(R.id.team_password_input)).setText("pass1234");
        ((EditText) dialog.findViewById(R.id.display_name_input)).setText("Boss");
        ((EditText) dialog.findViewById(R.id.admin_password_input)).setText("admin1234");
        // Submits the create dialog; the fragment then calls createTeam and stores the reply.
        team.createTeamButton.performClick();

        // the team screen then shows the new team as its admin
        waitFor(() -> team.teamInfoLayout.getVisibility() == View.VISIBLE);
        assertEquals("Shop", team.teamNameText.getText().toString());
        assertEquals("ABC123", team.teamCodeText.getText().toString());
        assertEquals(View.VISIBLE, team.securityButton.getVisibility());
        assertEquals("T1", prefs.getString("current_team_id", null));
        assertEquals("U1", prefs.getString("user_id", null));
        assertTrue(prefs.getBoolean("is_admin", false));
        // The new team must also be stored locally, not only shown.
        assertNotNull(team.teamDao.findById("T1"));
        assertTrue(parse.requests.toString(), parse.requests.stream().anyMatch(r -> r.startsWith("POST /functions/createTeam ")
                && r.contains("\"teamName\":\"Shop\"")));
    }

    @Test
    public void adminLoginShowsTheTeamWithItsAdminButtons() throws Exception {
        TeamFragment team = openTeamTab();
        team.adminLoginButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.team_name_input)).setText("Shop");
        ((EditText) dialog.findViewById(R.id.team_password_input)).setText("pass1234");
        ((EditText) dialog.findViewById(R.id.admin_name_input)).setText("Boss");
        ((EditText) dialog.findViewById(R.id.admin_password_input)).setText("admin1234");
        team.unusedButtonThree.performClick();

        // Waits for the code as well as the layout, since the layout alone can turn visible before
        // the text is set.
        waitFor(() -> team.teamInfoLayout.getVisibility() == View.VISIBLE && "ABC123".equals(team.teamCodeText.getText().toString()));
        assertEquals("ABC123", team.teamCodeText.getText().toString());
        assertEquals(View.VISIBLE, team.inviteTeamButton.getVisibility());
        // and the logged-in team stays this device's team
        waitFor(() -> team.teamDao.findById("T1") != null && "ABC123".equals(team.teamDao.findById("T1").getTeamCode()));
        assertEquals("ABC123", team.teamDao.findById("T1").getTeamCode());
        assertEquals("U1", prefs.getString("user_id", null));
    }

    @Test
    public void joinByCodeWaitsForApprovalThenStoresTheTeam() throws Exception {
        TeamFragment team = openTeamTab();
        // First reply: the join is not complete yet and waits for approval, with a message to
        // show.
        joinReply = "{\"success\":false,\"pendingApproval\":true,\"message\":\"等待管理员审核\"}";
        joinWithCode(team, "ABC123");
        waitFor(() -> "等待管理员审核".equals(SnackbarHelper.lastMessage));
        assertEquals("等待管理员审核", SnackbarHelper.lastMessage);
        // While approval is pending, nothing about team T2 may be stored and no current team is
        // set.
        assertNull(team.teamDao.findById("T2"));
        assertNull(prefs.getString("current_team_id", null));

        // Second reply: accepted, with the ids T2 and U2 that the member and team rows below must
        // use.
        joinReply = "{\"success\":true,\"teamId\":\"T2\",\"userId\":\"U2\",\"teamName\":\"Shop\",\"displayName\":\"Li\"}";
        joinWithCode(team, "ABC123");
        waitFor(() -> team.teamInfoLayout.getVisibility() == View.VISIBLE);
        assertEquals("Shop", team.teamNameText.getText().toString());
        assertNotNull(team.memberDao.find("U2", "T2"));
        // The team row keeps the invite code typed in the dialog, since this reply has none.
        assertEquals("ABC123", team.teamDao.findById("T2").getTeamCode());
        assertEquals("U2", prefs.getString("user_id", null));
        assertTrue(parse.requests.toString(), parse.requests.stream().anyMatch(r -> r.startsWith("POST /functions/joinTeam ")
                && r.contains("\"teamCode\":\"ABC123\"")));
    }

    @Test
    public void memberLeavesTheTeamThroughTheLeaveDialog() throws Exception {
        TeamFragment team = openTeamTab();
        joinReply = "{\"success\":true,\"teamId\":\"T2\",\"userId\":\"U2\",\"teamName\":\"Shop\",\"displayName\":\"Li\"}";
        joinWithCode(team, "ABC123");
        // Waits until the join has set T2 as the current team, so the leave acts on it.
        waitFor(() -> team.teamInfoLayout.getVisibility() == View.VISIBLE && "T2".equals(team.currentTeamId));

        team.leaveTeamButton.performClick();
        // The leave dialog's option rows are built after the click, so the wait lasts until one
        // exists.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.option_text) != null);
        // the options are "leave on this device only", then "leave the team"
        ViewGroup options = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.option_text).getParent().getParent();
        options.getChildAt(options.getChildCount() - 1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // currentTeamId returns to null once the leave has finished.
        waitFor(() -> team.currentTeamId == null);
        assertNull(team.currentTeamId);
        assertTrue(parse.requests.toString(), parse.requests.stream().anyMatch(r -> r.startsWith("POST /functions/leaveTeam ")
                && r.contains("\"teamId\":\"T2\"")));
    }
}
