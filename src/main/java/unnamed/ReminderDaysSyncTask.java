/*
 * Effect keyed by the reminder-days text: when it holds a positive number other than the last
 * saved one, saves it (rescheduling the alarms when notifications are on) and remembers it.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;

public final class ReminderDaysSyncTask implements BinaryCallback {
    public final Context context;
    public final IntHolder lastSaved;
    public final ProductArchiveViewModel viewModel;
    public final StateHolder daysState;
    public final StateHolder permissionState;
    public final Object continuation;

    public ReminderDaysSyncTask(Context context, IntHolder lastSaved, ProductArchiveViewModel viewModel, StateHolder daysState,
            StateHolder permissionState, Object continuation) {
        this.context = context;
        this.lastSaved = lastSaved;
        this.viewModel = viewModel;
        this.daysState = daysState;
        this.permissionState = permissionState;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        int days;
        try {
            days = Integer.parseInt(((String) daysState.getValue()).trim());
        } catch (NumberFormatException e) {
            return Unit.INSTANCE;
        }
        if (days > 0 && days != lastSaved.value) {
            DaysConfig.schedule(context, days);
            lastSaved.value = days;
        }
        return Unit.INSTANCE;
    }
}
