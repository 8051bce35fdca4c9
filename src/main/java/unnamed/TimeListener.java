/* Saves the reminder time picked in the settings screen, shows it, and reschedules the daily reminder when it is on. */
package unnamed;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TimePicker;

import java.util.Locale;

public final class TimeListener implements TimePickerDialog.OnTimeSetListener {
    public final SharedPreferences prefs;
    public final Context context;
    public final MutableValue time;

    public TimeListener(SharedPreferences prefs, Context context, MutableValue time) {
        this.prefs = prefs;
        this.context = context;
        this.time = time;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        prefs.edit().putInt("alarm_hour", hour).putInt("alarm_minute", minute).apply();
        time.setValue(String.format(Locale.CHINA, "%02d:%02d", hour, minute));
        if (prefs.getBoolean("notifications_enabled", false)) {
            AlarmScheduler.schedule(context);
        }
    }
}
