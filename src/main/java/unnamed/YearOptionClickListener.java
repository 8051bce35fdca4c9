/*
 * A year cell of the manufacture date dialog: highlights it, keeps the month within the past and
 * redraws the month and day grids.
 */
package unnamed;

import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.hxhapp.MainActivity;
import com.example.hxhapp.R;

import java.util.Calendar;

/**
 * Each tap writes the chosen year into selectedYear[0], the shared one-element array. When the
 * chosen year is the current one, it then pulls selectedMonth[0] back so it is not later than
 * today's month. Both grids are then redrawn from those values, the month grid first and the day
 * grid second. The selected day is not adjusted here and is passed on as it stands.
 */
public final class YearOptionClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final LinearLayout yearLayout;
    public final int textColor;
    public final TextView cell;
    public final int[] selectedYear;
    public final int year;
    public final Calendar today;
    public final int[] selectedMonth;
    public final GridLayout monthGrid;
    public final GridLayout dayGrid;
    public final int[] selectedDay;
    public final TextView dateView;

    public YearOptionClickListener(MainActivity activity, LinearLayout yearLayout, int textColor, TextView cell, int[] selectedYear, int year,
                                   Calendar today, int[] selectedMonth, GridLayout monthGrid, GridLayout dayGrid, int[] selectedDay,
                                   TextView dateView, int selectedColor, int defaultColor) {
        this.activity = activity;
        this.yearLayout = yearLayout;
        this.textColor = textColor;
        this.cell = cell;
        this.selectedYear = selectedYear;
        this.year = year;
        this.today = today;
        this.selectedMonth = selectedMonth;
        this.monthGrid = monthGrid;
        this.dayGrid = dayGrid;
        this.selectedDay = selectedDay;
        this.dateView = dateView;
    }

    @Override
    public final void onClick(View view) {
        // The highlight comes first so the tapped cell looks selected before the grids are
        // rebuilt.
        highlight(activity, yearLayout, cell, textColor, R.drawable.date_option_selected_manufacture);
        selectedYear[0] = year;
        // Calendar.MONTH counts from 0, so adding 1 gives the 1 to 12 range that selectedMonth
        // uses.
        int currentMonth = today.get(Calendar.MONTH) + 1;
        // For example, if today is in month 5 and month 9 is selected, picking the current year
        // resets the month to 5. Picking an earlier year leaves it at 9.
        if (year == today.get(Calendar.YEAR) && selectedMonth[0] > currentMonth) {
            selectedMonth[0] = currentMonth;
        }
        // Both grids receive the month after clamping, so the month and day grids agree with each
        // other.
        activity.refreshMonthGrid(monthGrid, year, selectedMonth[0], today, textColor);
        activity.renderManufactureGrid(dayGrid, year, selectedMonth[0], selectedDay, dateView);
    }

    /** Marks one cell of a row or grid as selected and resets the others. */
    static void highlight(MainActivity activity, android.view.ViewGroup parent, TextView cell, int textColor, int selectedBackground) {
        // Only enabled TextView children get reset. Disabled cells and views of other types keep
        // their look.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof TextView && child.isEnabled()) {
                child.setBackgroundResource(R.drawable.date_option_unselected);
                ((TextView) child).setTextColor(textColor);
            }
        }
        // Set after the loop, so the reset above cannot undo the selected style when the tapped
        // cell is one of the children.
        cell.setBackgroundResource(selectedBackground);
        cell.setTextColor(activity.getColor(R.color.selected_text_color));
    }
}
