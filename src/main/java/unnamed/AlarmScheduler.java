/*
 * Sets or clears the daily expiry-reminder alarm: at alarm_hour:alarm_minute from AlarmPrefs
 * (08:30 by default) the AlarmReceiver starts the expired-product check.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.example.hxhapp.AlarmReceiver;

import java.util.Calendar;

public final class AlarmScheduler {
    private AlarmScheduler() {
    }

    /**
     * The receiver, request code 0 and flags are the same on every call, so each PendingIntent
     * matches the one made earlier; that match lets cancel remove the alarm and lets schedule
     * replace it rather than add a second one.
     */
    private static PendingIntent intent(Context context) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Drops an alarm left over from a run whose reminders were switched off since. */
    public static void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("AlarmPrefs", Context.MODE_PRIVATE);
        // A missing key reads as false, so on a fresh install any alarm is cancelled until
        // reminders are switched on.
        if (!prefs.getBoolean("notifications_enabled", false)) {
            cancel(context);
        }
    }

    /**
     * Reminders use one alarm, so scheduling all of them is the same as schedule.
     */
    public static void scheduleAll(Context context) {
        schedule(context);
    }

    public static void schedule(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("AlarmPrefs", Context.MODE_PRIVATE);
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, prefs.getInt("alarm_hour", 8));
        next.set(Calendar.MINUTE, prefs.getInt("alarm_minute", 30));
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // When the chosen time is now or already past today, the first alarm moves to tomorrow: at
        // 09:00 with the default 08:30 it fires at 08:30 the next day, and at 08:00 it fires
        // today.
        if (next.getTimeInMillis() <= System.currentTimeMillis()) {
            next.add(Calendar.DAY_OF_YEAR, 1);
        }
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (manager != null) {
            // The alarm wakes the device and repeats every INTERVAL_DAY from that first time;
            // schedule does not check notifications_enabled itself.
            manager.setRepeating(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), AlarmManager.INTERVAL_DAY, intent(context));
        }
    }

    public static void cancel(Context context) {
        // Without an AlarmManager nothing is cancelled and no error is raised.
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (manager != null) {
            manager.cancel(intent(context));
        }
    }
}
