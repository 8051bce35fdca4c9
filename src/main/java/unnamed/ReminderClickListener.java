/*
 * Handles one of two clicks on the settings screen, chosen by the mode byte fixed at construction.
 * In mode 0 it reads the hour and minute from the activity's time picker and stores them in the
 * activity's alarm preferences. It then schedules with the activity's current day threshold, shows
 * a confirmation naming the time and the day count, and refreshes the notification alarm. Any
 * other mode only starts the personal notification settings screen.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.example.hxhapp.R;
import com.example.hxhapp.SettingsActivity;
import com.example.hxhapp.settings.PersonalNotificationSettingsActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class ReminderClickListener implements View.OnClickListener {
    // 0 saves the reminder time; any other value opens the personal notification settings
    public final byte mode;
    public final SettingsActivity activity;

    public ReminderClickListener(SettingsActivity settingsActivity, byte b) {
        this.mode = b;
        this.activity = settingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = this.mode;
        SettingsActivity settingsActivity = this.activity;
        switch (b) {
            case 0:
                // The threshold is read once here and used for both the scheduling call and the
                // confirmation text, so the two always agree.
                int i = settingsActivity.currentThresholdDays;
                int hour = settingsActivity.timePicker.getHour();
                int minute = settingsActivity.timePicker.getMinute();
                SharedPreferences.Editor editorEdit = settingsActivity.alarmPrefs.edit();
                editorEdit.putInt("alarm_hour", hour);
                editorEdit.putInt("alarm_minute", minute);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the scheduling below already sees the new hour and minute.
                editorEdit.apply();
                DaysConfig.schedule(settingsActivity, i);
                DateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
                Calendar calendar = Calendar.getInstance();
                // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE; the date part stays
                // today's and is not shown. For example, hour 7 and minute 5 format as "07:05".
                calendar.set(11, hour);
                calendar.set(12, minute);
                String strFormat = simpleDateFormat.format(calendar.getTime());
                // The string resource gets the formatted time first and the threshold second.
                SnackbarHelper.showShort(settingsActivity, settingsActivity.getString(R.string.settings_reminder_time_changed, new Object[]{strFormat, Integer.valueOf(i)}));
                settingsActivity.updateNotificationAlarm();
                return;
            default:
                settingsActivity.startActivity(new Intent(settingsActivity, PersonalNotificationSettingsActivity.class));
                return;
        }
    }
}
