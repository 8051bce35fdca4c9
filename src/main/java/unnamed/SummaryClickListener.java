/* The shift summary's controls: 0 picks the start date, 1 the end date, 2 leaves the screen. */
package unnamed;

import android.app.DatePickerDialog;
import android.view.View;

import com.example.hxhcheckapp.RetailShiftSummaryActivity;

import java.util.Calendar;

/**
 * Click handler for the shift summary's controls, selected by kind. With kind 2 it finishes the
 * activity. Any other kind opens a date picker on the start or end Calendar that the activity
 * holds; the picked day is written back, then the labels are refreshed and the summary reloaded.
 */
public final class SummaryClickListener implements View.OnClickListener {
    public final RetailShiftSummaryActivity activity;
    public final byte kind;

    public SummaryClickListener(RetailShiftSummaryActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            activity.finish();
            return;
        }
        // Every kind other than 0 (here 1) edits the end date.
        boolean start = kind == 0;
        Calendar own = start ? activity.startCalendar : activity.endCalendar;
        Calendar other = start ? activity.endCalendar : activity.startCalendar;
        new DatePickerDialog(activity, (picker, year, month, day) -> {
            own.set(year, month, day);
            if (start) RetailShiftSummaryActivity.setStartOfDay(own); else RetailShiftSummaryActivity.setEndOfDay(own);
            // Keeps start not after end. A start later than the end moves the end to that day's
            // end, and an end earlier than the start moves the start to that day's start.
            if (start ? own.after(other) : own.before(other)) {
                other.set(year, month, day);
                if (start) RetailShiftSummaryActivity.setEndOfDay(other); else RetailShiftSummaryActivity.setStartOfDay(other);
            }
            activity.updateDateLabels();
            // The reload happens after both calendars are settled, so the query always sees an
            // ordered range.
            activity.loadSummary();
        }, own.get(Calendar.YEAR), own.get(Calendar.MONTH), own.get(Calendar.DAY_OF_MONTH)).show();
    }
}
