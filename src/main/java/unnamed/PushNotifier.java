/* Tells the user, through a notification, that the records web server is running. */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.example.hxhapp.R;

public final class PushNotifier {

    public static void show(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        manager.createNotificationChannel(new NotificationChannel("check_web_server", context.getString(R.string.check_web_server_status_running), NotificationManager.IMPORTANCE_LOW));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "check_web_server")
                .setSmallIcon(android.R.drawable.stat_sys_upload)
                .setContentTitle(context.getString(R.string.check_web_server_status_running))
                .setOngoing(false);
        try {
            manager.notify(7301, builder.build());
        } catch (SecurityException ignored) {
            // Without the notification permission the server still runs; only the notice is lost.
        }
    }
}
