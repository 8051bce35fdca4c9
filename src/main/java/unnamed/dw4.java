/*
 * Settings card content for reminders: the expiry reminder switch (asking the system for
 * notifications through the launcher when they are off), the days of notice, the reminder time
 * (picked in a time dialog and saved like the classic settings screen does), the personal cloud
 * sync switch, the last notification message, and the personal (firstAction) and team
 * (secondAction) notification buttons, in a column padded by 14 as the other settings cards' content.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.Toast;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;
import androidx.core.app.NotificationManagerCompat;

import com.example.hxhapp.R;
import com.example.hxhapp.parse.ParseSyncManager;

import java.util.Locale;

import kotlin.Unit;

/**
 * Each handler writes the stored setting and the matching state holder together, so what the rows
 * read stays in step with what is saved.
 */
public final class dw4 implements ComposeLambda {
    public final Context context;
    public final SharedPreferences prefs;
    public final ActivityLauncher2 launcher;
    /**
     * Read by the expiry switch: only Boolean.TRUE shows it on, so null or any other value shows
     * it off.
     */
    public final MutableValue enabledState;
    public final BooleanState uiState;
    public final MutableValue personalSyncState;
    public final MutableValue daysState;
    public final MutableValue messageState;
    /**
     * Holds the reminder time as "HH:mm" text, shown after the time picker's title.
     */
    public final MutableValue timeState;
    public final ActionFunction firstAction;
    public final ActionFunction secondAction;

    /**
     * The holders are shared with whoever builds the card; this object only reads and writes them.
     */
    public dw4(Context context, SharedPreferences prefs, ActivityLauncher2 launcher, MutableValue enabledState, BooleanState uiState,
            MutableValue personalSyncState, MutableValue daysState, MutableValue messageState, MutableValue timeState,
            ActionFunction firstAction, ActionFunction secondAction) {
        this.context = context;
        this.prefs = prefs;
        this.launcher = launcher;
        this.enabledState = enabledState;
        this.uiState = uiState;
        this.personalSyncState = personalSyncState;
        this.daysState = daysState;
        this.messageState = messageState;
        this.timeState = timeState;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    /**
     * Every text parameter except the string and composer is left at its default.
     */
    private static void label(String text, Composer c) {
        TextComposables.text(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
    }

    /**
     * Turning on while the app's notifications are blocked opens the system's notification
     * settings for this package and returns early, so neither the preference nor the switch
     * changes and the user must toggle again. Turning off never hits that check.
     */
    private void setEnabled(boolean on) {
        if (on && !NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            launcher.launch(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName()));
            return;
        }
        // apply() writes in the background, but later reads through the same preferences already
        // see the new value.
        prefs.edit().putBoolean("notifications_enabled", on).apply();
        enabledState.setValue(on);
        // The alarm follows the saved flag: on schedules it, off cancels it.
        if (on) {
            AlarmScheduler.schedule(context);
        } else {
            AlarmScheduler.cancel(context);
        }
    }

    /**
     * The dialog opens at the saved time, or 08:30 when none is saved, on a 24-hour clock (the
     * final true).
     */
    private void pickTime() {
        new TimePickerDialog(context, (view, hour, minute) -> {
            // The new hour and minute are saved first, then the reminder is rescheduled with the
            // current days of notice.
            prefs.edit().putInt("alarm_hour", hour).putInt("alarm_minute", minute).apply();
            int days = DaysConfig.reminderDays(context);
            DaysConfig.schedule(context, days);
            // Two-digit zero padding: hour 7 and minute 5 give "07:05".
            String time = String.format(Locale.CHINA, "%02d:%02d", hour, minute);
            timeState.setValue(time);
            // The toast shows both the new time and the days of notice it was scheduled with.
            Toast.makeText(context, context.getString(R.string.settings_reminder_time_changed, time, days), Toast.LENGTH_SHORT).show();
        }, prefs.getInt("alarm_hour", 8), prefs.getInt("alarm_minute", 30), true).show();
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        // The rows sit in a top-aligned, start-aligned column with padding 14.
        Nodes.layout(c, 0x6477, Mods.padding(null, 14f), ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(),
                c.real, 0), () -> rows(c));
        return Unit.INSTANCE;
    }

    private void rows(Composer c) {
        label(StringResources.stringResource(R.string.notify_channel_expiry_name, c), c);
        // The same Boolean.TRUE test as the stored state, so a null state shows the switch off.
        Switch.toggle(Boolean.TRUE.equals(enabledState.getValue()), (ChangeCallback) on -> {
            setEnabled((Boolean) on);
            return Unit.INSTANCE;
        }, null, true, null, c, 0, 0);
        // The days of notice are edited through a field bound to daysState.
        ActionCardBody.field((StateHolder) daysState, StringResources.stringResource(R.string.notif_days_label, c), null, c);
        ComposeComponents.textButton((ActionFunction) () -> {
            pickTime();
            return Unit.INSTANCE;
        }, null, true, null, null, null, (ComposeLambda) (s, cc, flags) -> {
            // The current time text is read each time the label composes, so it follows timeState
            // after a pick.
            label(StringResources.stringResource(R.string.ui_time_picker_title, (Composer) cc) + "  " + timeState.getValue(), (Composer) cc);
            return Unit.INSTANCE;
        }, c, 0, 0);
        label(StringResources.stringResource(R.string.screen_dash_item_cloud_sync, c), c);
        // The sync manager is told first, then the state holder, so the switch shows the new value
        // only after the change has been handed on.
        Switch.toggle(Boolean.TRUE.equals(personalSyncState.getValue()), (ChangeCallback) on -> {
            ParseSyncManager.setPersonalSyncEnabled(context, (Boolean) on);
            personalSyncState.setValue(on);
            return Unit.INSTANCE;
        }, null, true, null, c, 0, 0);
        // The message row appears only when a message is set; String.valueOf lets any object be
        // shown.
        Object message = messageState.getValue();
        if (message != null) {
            label(String.valueOf(message), c);
        }
        // The personal notification button takes its label from a shared renderer rather than a
        // string resource.
        ComposeComponents.textButton(firstAction, null, true, null, null, null, new DialogContentRenderer((byte) 13), c, 0, 0);
        ComposeComponents.textButton(secondAction, null, true, null, null, null, (ComposeLambda) (s, cc, flags) -> {
            label(StringResources.stringResource(R.string.team_notif_title, (Composer) cc), (Composer) cc);
            return Unit.INSTANCE;
        }, c, 0, 0);
    }
}
