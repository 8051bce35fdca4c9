/*
 * Result of the settings screen's notification request (kind 7): once the user is back, the
 * reminder is on when the app may post notifications; the switch, the saved flag and the alarms
 * follow, and a refusal is told in a toast.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.example.hxhapp.R;

public final class NotificationAction implements ResultCallback {
    public final SharedPreferences prefs;
    public final Context context;
    public final ProductArchiveViewModel viewModel;
    public final StateHolder enabledState;
    public final byte kind;

    public NotificationAction(SharedPreferences prefs, Context context, ProductArchiveViewModel viewModel, StateHolder enabledState, byte kind) {
        this.prefs = prefs;
        this.context = context;
        this.viewModel = viewModel;
        this.enabledState = enabledState;
        this.kind = kind;
    }

    @Override
    public void invoke(Object result) {
        boolean granted = result instanceof Boolean ? (Boolean) result
                : NotificationManagerCompat.from(context).areNotificationsEnabled();
        prefs.edit().putBoolean("notifications_enabled", granted).apply();
        enabledState.setValue(granted);
        if (granted) {
            AlarmScheduler.schedule(context);
        } else {
            Toast.makeText(context, R.string.settings_notification_permission_denied, Toast.LENGTH_SHORT).show();
        }
    }
}
