/*
 * Opens the team notification settings in Compose, but only for a stored current team. Without a
 * team id, or with a blank one, it shows a login-first toast and finishes. With one, it resolves
 * this device's id through ParseManager and hands the team id, the device id and the activity to
 * the content lambda.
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
import unnamed.TeamNotificationLambda;

/**
 * 团队通知设置Activity
 */
public final class TeamNotificationSettingsActivity extends ComponentActivity {
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this);
        
        SharedPreferences prefs = PreferencesHelper.getPreferences(this);
        // An absent key reads as null, so it and a blank stored id both take the exit below.
        String teamId = prefs.getString("current_team_id", null);
        
        if (teamId == null || StringUtils.isBlank(teamId)) {
            Toast.makeText(this, getString(R.string.ui_team_join_login_first), Toast.LENGTH_SHORT).show();
            finish();
            // Without this return, content would still be set after finish was requested.
            return;
        }
        
        // Remains empty when ParseManager throws or yields null, so the lambda never gets a null
        // device id.
        String currentDeviceId = "";
        try {
            ParseManager parseManager = ParseManager.getInstance();
            if (!parseManager.initialized) {
                // Initialization happens only when still needed and always before the device id is
                // requested.
                parseManager.reinitialize(this, false);
            }
            String rawDeviceId = parseManager.getOrCreateDeviceId();
            currentDeviceId = rawDeviceId != null ? rawDeviceId : "";
        } catch (Exception e) {
            // ignore
        }
        
        final String finalTeamId = teamId;
        final String finalCurrentDeviceId = currentDeviceId;
        
        TeamNotificationLambda content = new TeamNotificationLambda(finalTeamId, finalCurrentDeviceId, this, (byte) 0);
        ComposeContentInstaller.setComposeContent(this, new ScopeLambda(1880667677, true, content));
    }
}
