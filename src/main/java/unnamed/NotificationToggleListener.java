/*
 * The reminder switch: turning it on asks for the notification permission where Android needs it
 * (the result arrives in onRequestPermissionsResult, code 6); otherwise the choice is stored and
 * the daily alarm set or cleared.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.CompoundButton;

import com.example.hxhapp.R;
import com.example.hxhapp.SettingsActivity;

public final class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public NotificationToggleListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked && Build.VERSION.SDK_INT >= 33
                && PermissionHelper.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            PermissionHelper.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 6);
            activity.updateNotificationAlarm();
            return;
        }
        activity.alarmPrefs.edit().putBoolean("notifications_enabled", isChecked).apply();
        activity.updateNotificationAlarm();
        if (isChecked) SnackbarHelper.showShort(activity, activity.getString(R.string.settings_notification_enabled));
    }
}
