/*
 * Opens a team-scoped Compose page only when a current team is stored. A missing or blank team id
 * shows a login-first toast and closes the activity. Otherwise the team id and this device's id
 * are passed, together with the activity, into the content lambda that becomes the Compose
 * content.
 */
package com.example.hxhapp.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.example.hxhapp.R;
import com.example.hxhapp.parse.ParseManager;

import androidx.activity.ComponentActivity;
import unnamed.ComposeContentInstaller;
import unnamed.EdgeToEdgeHelper;
import unnamed.PreferencesHelper;
import unnamed.ScopeLambda;
import unnamed.StringUtils;
import unnamed.TeamLegacyWatchLambda;

public final class TeamLegacyWatchActivity extends ComponentActivity {
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this);
        
        SharedPreferences prefs = PreferencesHelper.getPreferences(this);
        // The null default lets an absent key and a stored blank value reach the same exit below.
        String teamId = prefs.getString("current_team_id", null);
        
        if (teamId == null || StringUtils.isBlank(teamId)) {
            Toast.makeText(this, getString(R.string.ui_team_join_login_first), Toast.LENGTH_SHORT).show();
            finish();
            // Returning here keeps content from being installed on an activity that is already
            // finishing.
            return;
        }
        
        // Stays empty if ParseManager throws or returns null, so the content always receives a
        // non-null device id.
        String currentDeviceId = "";
        try {
            ParseManager parseManager = ParseManager.getInstance();
            if (!parseManager.initialized) {
                // Runs before getOrCreateDeviceId so the id is requested from an initialized
                // manager; an already initialized instance is reused as is.
                parseManager.reinitialize(this, false);
            }
            String rawDeviceId = parseManager.getOrCreateDeviceId();
            currentDeviceId = rawDeviceId != null ? rawDeviceId : "";
        } catch (Exception e) {
            // ignore
        }
        
        final String finalTeamId = teamId;
        final String finalCurrentDeviceId = currentDeviceId;
        
        TeamLegacyWatchLambda content = new TeamLegacyWatchLambda(finalTeamId, finalCurrentDeviceId, this, (byte) 0);
        ComposeContentInstaller.setComposeContent(this, new ScopeLambda(-1019802685, true, content));
    }
}
