/*
 * A year cell of the expiration date dialog (next years 0, recent years 1, later years 2):
 * highlights it and redraws the day grid for the chosen year.
 */
package unnamed;

import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.hxhapp.MainActivity;
import com.example.hxhapp.R;

/**
 * Records the tapped year in selectedYear[0] and redraws only the expiration day grid, using the
 * month already in selectedMonth[0]. Unlike the manufacture year listener, it does not clamp the
 * month and does not redraw a month grid.
 */
public final class YearRangeClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final LinearLayout yearLayout;
    public final int textColor;
    public final TextView cell;
    public final int[] selectedYear;
    public final int year;
    public final GridLayout dayGrid;
    public final int[] selectedMonth;
    public final int[] selectedDay;
    public final TextView dateView;
    public final byte kind;

    public YearRangeClickListener(MainActivity activity, LinearLayout yearLayout, int textColor, TextView cell, int[] selectedYear, int year,
                                  GridLayout dayGrid, int[] selectedMonth, int[] selectedDay, TextView dateView, int selectedColor,
                                  int defaultColor, byte kind) {
        this.activity = activity;
        this.yearLayout = yearLayout;
        this.textColor = textColor;
        this.cell = cell;
        this.selectedYear = selectedYear;
        this.year = year;
        this.dayGrid = dayGrid;
        this.selectedMonth = selectedMonth;
        this.selectedDay = selectedDay;
        this.dateView = dateView;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Reuses the shared highlight routine with the expiration background, so the reset of the
        // other cells works the same way in both dialogs.
        YearOptionClickListener.highlight(activity, yearLayout, cell, textColor, R.drawable.date_option_selected_expiration);
        selectedYear[0] = year;
        // The grid is drawn for the new year, with the month and day selections passed through
        // unchanged.
        activity.renderExpirationGrid(dayGrid, year, selectedMonth[0], selectedDay, dateView);
    }
}
