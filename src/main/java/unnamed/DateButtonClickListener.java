/*
 * Picks the start (0) or end (1) date of an export range; the other end moves along when the range
 * would turn around, and both buttons show their dates.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.example.hxhapp.R;

import java.util.Calendar;

/**
 * There is one instance per button: own is the calendar this button edits, and other is the
 * opposite end of the range. The same object is handed to the picker as its callback.
 */
public final class DateButtonClickListener implements View.OnClickListener, DatePickCallback {
    public final PriceQueryFragment fragment;
    public final Calendar own;
    public final Calendar other;
    public final Button otherButton;
    public final Button ownButton;
    public final byte kind;

    public DateButtonClickListener(PriceQueryFragment fragment, Calendar own, Calendar other, Button otherButton, Button ownButton, byte kind) {
        this.fragment = fragment;
        this.own = own;
        this.other = other;
        this.otherButton = otherButton;
        this.ownButton = ownButton;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Passes own and this listener to the fragment, so the picked date comes back to
        // onDatePicked on this instance.
        fragment.showDatePicker(own, this);
    }

    @Override
    public void onDatePicked(int year, int month, int dayOfMonth) {
        own.set(year, month, dayOfMonth);
        boolean start = kind == 0;
        // A start date is moved to the start of its day and an end date to the end of its day, so
        // a one-day range covers the whole day.
        if (start) PriceQueryFragment.setStartOfDay(own); else PriceQueryFragment.setEndOfDay(own);
        // Example: the end is 5 March and the start is picked as 10 March. own.after(other) holds,
        // so the end becomes 10 March at the end of the day. For an end date picked before the
        // start, the start moves instead.
        if (start ? own.after(other) : own.before(other)) {
            other.set(year, month, dayOfMonth);
            if (start) PriceQueryFragment.setEndOfDay(other); else PriceQueryFragment.setStartOfDay(other);
        }
        // Both buttons are relabelled, because other may have just been moved.
        Calendar startCal = start ? own : other;
        Calendar endCal = start ? other : own;
        Button startButton = start ? ownButton : otherButton;
        Button endButton = start ? otherButton : ownButton;
        startButton.setText(fragment.getString(R.string.check_export_start_date, PriceQueryFragment.formatDate(startCal.getTime())));
        endButton.setText(fragment.getString(R.string.check_export_end_date, PriceQueryFragment.formatDate(endCal.getTime())));
    }
}
