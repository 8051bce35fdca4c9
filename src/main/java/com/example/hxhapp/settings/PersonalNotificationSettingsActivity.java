/*
 * Hosts the personal notification settings page: after base setup it enables edge-to-edge drawing
 * and installs a Compose content lambda built from this activity, with no stored team or device
 * data needed.
 */
package com.example.hxhapp.settings;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import unnamed.ComposeContentInstaller;
import unnamed.EdgeToEdgeHelper;
import unnamed.NotificationSettingsLambda;
import unnamed.ScopeLambda;

/**
 * 个人通知设置Activity
 */
public final class PersonalNotificationSettingsActivity extends ComponentActivity {
    public static final int DEFAULT_VALUE = 0;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this);
        NotificationSettingsLambda content = new NotificationSettingsLambda(this, (byte) 0);
        ComposeContentInstaller.setComposeContent(this, new ScopeLambda(481008599, true, content));
    }
}
