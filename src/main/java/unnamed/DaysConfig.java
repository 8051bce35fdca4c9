/*
 * The expiry threshold in days (AlarmPrefs "expiring_threshold_days", 7 by default): batches due
 * within it count as expiring, may still be returned, and are named by the daily reminder.
 * schedule stores a new threshold and re-arms the reminder alarm when reminders are on.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class DaysConfig {
    public static final int DEFAULT_DAYS = 7;

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("AlarmPrefs", Context.MODE_PRIVATE);
    }

    public static int getDays(Context context) {
        return prefs(context).getInt("expiring_threshold_days", DEFAULT_DAYS);
    }

    public static int getDaysThreshold(Context context) {
        return getDays(context);
    }

    public static int getWarningDays(Context context) {
        return getDays(context);
    }

    public static int warningDays(Context context) {
        return getDays(context);
    }

    public static int getReturnDays(Context context) {
        return getDays(context);
    }

    public static int reminderDays(Context context) {
        return getDays(context);
    }

    public static void schedule(Context context, int days) {
        prefs(context).edit().putInt("expiring_threshold_days", days).apply();
        if (prefs(context).getBoolean("notifications_enabled", false)) {
            AlarmScheduler.schedule(context);
        }
    }
}
