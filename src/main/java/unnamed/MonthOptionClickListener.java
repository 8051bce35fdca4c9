/*
 * A month cell of the manufacture or the expiration date dialog: selects the month and redraws
 * the day grid (and, for manufacture dates, the month grid's future months).
 */
package unnamed;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.example.hxhapp.MainActivity;
import com.example.hxhapp.R;

import java.util.Calendar;

public final class MonthOptionClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * selectedMonth, selectedYear and selectedDay are one-element arrays shared with the dialog's
     * other cells, so writing index 0 changes the selection they all read.
     */
    public final int[] selectedMonth;
    public final int month;
    public final GridLayout monthGrid;
    public final int[] selectedYear;
    public final Calendar today;
    public final int textColor;
    public final GridLayout dayGrid;
    public final int[] selectedDay;
    public final TextView dateView;
    /**
     * cell is null only for the manufacture dialog; onClick uses that to pick its branch.
     */
    public final TextView cell;

    /** Manufacture dialog. */
    public MonthOptionClickListener(MainActivity activity, int[] selectedMonth, int month, GridLayout monthGrid, int[] selectedYear,
                                    Calendar today, int textColor, GridLayout dayGrid, int[] selectedDay, TextView dateView,
                                    int selectedColor, int defaultColor) {
        this.activity = activity;
        this.selectedMonth = selectedMonth;
        this.month = month;
        this.monthGrid = monthGrid;
        this.selectedYear = selectedYear;
        this.today = today;
        this.textColor = textColor;
        this.dayGrid = dayGrid;
        this.selectedDay = selectedDay;
        this.dateView = dateView;
        // The null cell marks this as a manufacture listener, so onClick rebuilds the month grid
        // rather than highlighting a cell.
        this.cell = null;
    }

    /** Expiration dialog. */
    public MonthOptionClickListener(MainActivity activity, GridLayout monthGrid, int textColor, TextView cell, int[] selectedMonth, int month,
                                    GridLayout dayGrid, int[] selectedYear, int[] selectedDay, TextView dateView, int selectedColor,
                                    int defaultColor) {
        this.activity = activity;
        this.selectedMonth = selectedMonth;
        this.month = month;
        this.monthGrid = monthGrid;
        this.selectedYear = selectedYear;
        // today is left null here because only the manufacture branch passes it on.
        this.today = null;
        this.textColor = textColor;
        this.dayGrid = dayGrid;
        this.selectedDay = selectedDay;
        this.dateView = dateView;
        this.cell = cell;
    }

    @Override
    public final void onClick(View view) {
        // The month is stored first so that the grids drawn next, and later clicks, see the new
        // selection.
        selectedMonth[0] = month;
        if (cell == null) {
            // Manufacture path: the month grid is redrawn for the held year and this month against
            // today, then the day grid is drawn for the same year and month.
            activity.refreshMonthGrid(monthGrid, selectedYear[0], month, today, textColor);
            activity.renderManufactureGrid(dayGrid, selectedYear[0], month, selectedDay, dateView);
            return;
        }
        // Expiration path: only the clicked cell is highlighted with the expiration drawable, then
        // the day grid is drawn for the held year and this month.
        YearOptionClickListener.highlight(activity, monthGrid, cell, textColor, R.drawable.date_option_selected_expiration);
        activity.renderExpirationGrid(dayGrid, selectedYear[0], month, selectedDay, dateView);
    }
}
