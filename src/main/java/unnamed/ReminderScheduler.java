/*
 * The expiry threshold as the settings slider sees it: the stored day count (DaysConfig) as a
 * position in SettingsActivity.expiringThresholdDays, saving a new count, and the count itself.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.SettingsActivity;

public final class ReminderScheduler {
    private ReminderScheduler() {
    }

    /** Slider position of the stored threshold; a count between two steps maps to the nearer one. */
    public static float loadThresholdDays(Context context) {
        int days = DaysConfig.getDays(context);
        int[] steps = SettingsActivity.expiringThresholdDays;
        int best = 0;
        for (int i = 1; i < steps.length; i++) {
            if (Math.abs(steps[i] - days) < Math.abs(steps[best] - days)) best = i;
        }
        return best;
    }

    public static void saveThresholdDays(Context context, int days) {
        DaysConfig.schedule(context, days);
    }

    /** The stored threshold in days: batches this close to expiry count as expiring. */
    public static int daysOf(Context daysConfig) {
        return DaysConfig.getDays(daysConfig);
    }

    public static int getDaysFor(Context context) {
        return DaysConfig.getDays(context);
    }
}
