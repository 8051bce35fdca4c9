/*
 * Handles taps on the product-entry screen's action buttons, using the kind byte fixed at
 * construction to choose one of six behaviours: opening the barcode scanner, picking a manufacture
 * date, picking an expiration date, opening the quantity dialog, offering an import source, or
 * saving the entry. The date branches read the date_picker_style preference and build either a
 * platform DatePickerDialog or a custom dialog of year, month and day cells. In the custom dialog,
 * one-element int arrays are shared by every cell listener and the confirm button, so they carry
 * the picked date from tap to confirmation. The save branch copies the form into a ProductDraft,
 * validates it, marks the activity as saving and hands the draft to ProductSaveHelper with a
 * callback.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.hxhapp.MainActivity;
import com.example.hxhapp.R;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * One instance is attached per button. The branch taken depends only on kind, and every piece of
 * state it reads or writes lives on the MainActivity it holds.
 */
public final class ActionClickListener implements View.OnClickListener {
   /**
    * Branch selector: 0 is the scanner, 1 the manufacture date, 2 the expiration date, 3 the
    * quantity dialog and 4 the import chooser; any other value falls to the save branch.
    */
   public final byte kind;
   public final MainActivity activity;
   /* Set instead of activity on the check app's diff screen: 0 goes back, 1 exports the diff. */
   public final com.example.hxhcheckapp.CheckBatchDiffActivity diffActivity;

   public ActionClickListener(final MainActivity activity, final byte kind) {
      this.kind = kind;
      this.activity = activity;
      this.diffActivity = null;
   }

   public ActionClickListener(final com.example.hxhcheckapp.CheckBatchDiffActivity activity, final byte kind) {
      this.kind = kind;
      this.activity = null;
      this.diffActivity = activity;
   }

   @Override
   public final void onClick(final View view) {
      if (diffActivity != null) {
         if (kind == 0) diffActivity.finish(); else diffActivity.exportDiff();
         return;
      }
      // Fields are copied into locals once. The tapped view is only used by the save branch, for
      // its press animation.
      byte kind = this.kind;
      MainActivity activity = this.activity;
      Pattern pattern;
      switch (kind) {
         // Scanning needs no guard or state here; the activity does all the work.
         case 0:
            pattern = MainActivity.PATTERN;
            activity.openBarcodeScanner();
            break;
         case 1:
            pattern = MainActivity.PATTERN;
            // busy is set before anything is built, so a second tap while it is still set opens
            // nothing. This branch never resets it.
            if (!activity.busy) {
                activity.busy = true;
                // Reads the app's default shared preferences file (package name plus _preferences,
                // mode 0 for private). When no style has been stored, the combination grid is
                // used.
                SharedPreferences sharedPreferences = activity.getSharedPreferences((activity.getPackageName() + "_preferences"), 0);
                String datePickerStyle = sharedPreferences.getString("date_picker_style", "combination");
                if (datePickerStyle.equals("spinner")) {
                    // false selects the manufacture variant of the lookup; the expiration branch
                    // passes true. Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH.
                    // MONTH is zero-based, which is what DatePickerDialog expects, so no
                    // adjustment is made on this path.
                    Calendar calendar = MainActivity.dateFromInput(activity.manufactureDate, false);
                    int calYear = calendar.get(1);
                    int calMonth = calendar.get(2);
                    int calDay = calendar.get(5);
                    // Each style passes its own codes to DateSetListener and DismissListener2:
                    // here 0 and 2, the calendar style 1 and 3, and the grid dismiss code 5. One
                    // listener class therefore serves every dialog.
                    DateSetListener dateSetListener = new DateSetListener(activity, (byte) 0);
                    DatePickerDialog datePickerDialog1 = new DatePickerDialog(activity, 3, dateSetListener, calYear, calMonth, calDay);
                    // Hides the calendar view and shows spinners, so this style stays distinct
                    // from the calendar style whatever the theme's default is.
                    datePickerDialog1.getDatePicker().setCalendarViewShown(false);
                    datePickerDialog1.getDatePicker().setSpinnersShown(true);
                    // Caps the picker at the current moment, so a manufacture date after today
                    // cannot be chosen.
                    datePickerDialog1.getDatePicker().setMaxDate(System.currentTimeMillis());
                    datePickerDialog1.setOnDismissListener(new DismissListener2(activity, (byte) 2));
                    // false marks this as the manufacture picker, matching the flag passed to
                    // calendarFromField.
                    activity.setupDatePicker(datePickerDialog1, false);
                    datePickerDialog1.show();
                } else if (datePickerStyle.equals("calendar")) {
                    Calendar calendar = MainActivity.dateFromInput(activity.manufactureDate, false);
                    int calYear = calendar.get(1);
                    int calMonth = calendar.get(2);
                    int calDay = calendar.get(5);
                    DateSetListener dateSetListener = new DateSetListener(activity, (byte) 1);
                    // Uses the default theme with no spinner settings, so the platform's calendar
                    // view is shown. The same upper limit of now is applied.
                    DatePickerDialog datePickerDialog1 = new DatePickerDialog(activity, dateSetListener, calYear, calMonth, calDay);
                    datePickerDialog1.getDatePicker().setMaxDate(System.currentTimeMillis());
                    datePickerDialog1.setOnDismissListener(new DismissListener2(activity, (byte) 3));
                    activity.setupDatePicker(datePickerDialog1, false);
                    datePickerDialog1.show();
                } else if (datePickerStyle.equals("combination")) {
                    activity.busy = true;
                    // Today's date, used to bound the year list and passed to the year and month
                    // listeners.
                    Calendar calendar1 = Calendar.getInstance(Locale.CHINA);
                    // Local copies of Calendar's DAY_OF_MONTH, MONTH and YEAR field numbers.
                    byte DAY_OF_MONTH = 5;
                    byte MONTH = 2;
                    byte YEAR = 1;
                    // One-element arrays act as shared mutable cells. Every year, month and day
                    // listener and the confirm button hold the same arrays, so a tap in one grid
                    // is visible to the others and to the final confirmation.
                    final int[] selectedyear = new int[1];
                    final int[] selectedmonth = new int[1];
                    final int[] selectedday = new int[1];
                    Calendar whichdate = MainActivity.dateFromInput(activity.manufactureDate, false);
                    selectedyear[0] = whichdate.get(YEAR);
                    // Converted to 1..12 because the grid labels months from 1. For example, a
                    // stored March arrives as MONTH 2 and is kept as 3.
                    selectedmonth[0] = whichdate.get(MONTH) + 1;
                    selectedday[0] = whichdate.get(DAY_OF_MONTH);

                    // Inflated with a null parent because the AlertDialog becomes its parent once
                    // setView is called.
                    View dialogVieww = activity.getLayoutInflater().inflate(R.layout.date_picker_layout, null);
                    View headerView = dialogVieww.findViewById(R.id.date_picker_header);
                    View previewPanel = dialogVieww.findViewById(R.id.date_preview_panel);
                    TextView tvDateTypeLabel = (TextView) dialogVieww.findViewById(R.id.tv_date_type_label);
                    TextView tvDateTypeDescription = (TextView) dialogVieww.findViewById(R.id.tv_date_type_description);
                    TextView tvDateTypeMarker = (TextView) dialogVieww.findViewById(R.id.tv_date_type_marker);
                    TextView tvDateValidation = (TextView) dialogVieww.findViewById(R.id.tv_date_validation);

                    // The same layout serves both date kinds; these calls give it the manufacture
                    // colours, texts and marker.
                    headerView.setBackgroundResource(R.drawable.date_picker_header_manufacture);
                    previewPanel.setBackgroundResource(R.drawable.date_picker_preview_manufacture);
                    tvDateTypeLabel.setText("生产日期");
                    tvDateTypeLabel.setTextColor(activity.getColor(R.color.date_manufacture_accent));
                    tvDateTypeDescription.setText("商品实际生产或包装的日期，不得晚于今天");
                    tvDateTypeMarker.setText("生产");
                    tvDateTypeMarker.setBackgroundResource(R.drawable.date_marker_manufacture);
                    tvDateValidation.setText("生产日期不能晚于今天");
                    tvDateValidation.setTextColor(activity.getColor(R.color.date_manufacture_accent));

                    TextView tvSelectedDate = (TextView) dialogVieww.findViewById(R.id.tv_selected_date);
                    TextView tvw = tvSelectedDate;
                    // YEAR - 1 is 0, the only index of each shared array.
                    int yearrw = selectedyear[YEAR - 1];
                    int monthrw = selectedmonth[YEAR - 1];
                    int dayrw = selectedday[YEAR - 1];
                    // Fills the preview with the date read from the field before any cell is
                    // tapped.
                    MainActivity.showSelectedDate(tvw, yearrw, monthrw, dayrw);
                    tvSelectedDate.setTextColor(activity.getColor(R.color.date_manufacture_accent));
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomAlertDialog);
                    builder.setView(dialogVieww);
                    // Three containers: a LinearLayout of year cells, and GridLayouts for months
                    // and days, each filled below.
                    LinearLayout yearLayout = (LinearLayout) dialogVieww.findViewById(R.id.year_layout);
                    final GridLayout monthLayout = (GridLayout) dialogVieww.findViewById(R.id.month_layout);
                    final GridLayout dayLayout = (GridLayout) dialogVieww.findViewById(R.id.day_layout);
                    // gridLayout and dayLayout, like monthGrid and monthLayout below, name the
                    // same objects; the aliases are only handed to listeners.
                    final GridLayout gridLayout = dayLayout;
                    // Colours are resolved once and passed to every listener, so later re-styling
                    // uses the same values.
                    final int selectedColor = activity.getColor(R.color.selected_color);
                    final int defaultColor = activity.getColor(R.color.default_color);
                    final int textColor = activity.getColor(R.color.text_primary);
                    final Calendar calendar = calendar1;

                    // Manufacture years run from the current year back to 2000
                    for (int currentYear = calendar1.get(YEAR); currentYear >= 2000; --currentYear) {
                        // With current year Y the list holds Y - 1999 cells, newest first. A
                        // stored year before 2000 or after Y matches no cell, so no year is
                        // highlighted.
                        TextView textView = new TextView(activity);
                        textView.setText(String.format(Locale.CHINA, "%d年", currentYear));
                        textView.setPadding(activity.dp(14), activity.dp(10), activity.dp(14), activity.dp(10));
                        textView.setBackgroundResource(R.drawable.date_option_unselected);
                        // Gravity 17 is CENTER. Text size unit 2 is SP, so the 18 follows the
                        // user's font scale.
                        textView.setGravity(17);
                        textView.setMinHeight(activity.dp(48));
                        // -2 is WRAP_CONTENT for both sides. setMargins takes raw pixels, so the 8
                        // is not scaled by density.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                        layoutParams.setMargins(8, 0, 8, 0);
                        textView.setTextSize(2, 18.0F);
                        textView.setTextColor(textColor);
                        textView.setLayoutParams(layoutParams);
                        // Only the cell matching the shared year starts with the selected
                        // drawable; later highlight changes happen inside YearOptionClickListener.
                        if (currentYear == selectedyear[0]) {
                            textView.setBackgroundResource(R.drawable.date_option_selected_manufacture);
                            textView.setTextColor(activity.getColor(R.color.selected_text_color));
                        }

                        // The listener receives this cell, its year, the three grids, the shared
                        // arrays and the preview. A single tap therefore has everything needed to
                        // store the year and touch the month and day grids.
                        YearOptionClickListener yearOptionClickListener = new YearOptionClickListener(activity, yearLayout, textColor, textView, selectedyear, currentYear, calendar, selectedmonth, monthLayout, gridLayout, selectedday, tvSelectedDate, selectedColor, defaultColor);
                        textView.setOnClickListener(yearOptionClickListener);
                        yearLayout.addView(textView);
                    }

                    // The screen width is read, but the column count depends only on font scale.
                    // Above 1.15, the twelve months fill 3 columns by 4 rows; otherwise they fill
                    // 4 columns by 3 rows.
                    DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
                    int screenWidth = displayMetrics.widthPixels;
                    Configuration configuration = activity.getResources().getConfiguration();
                    // Fewer month columns when large fonts are in use
                    monthLayout.setColumnCount(configuration.fontScale > 1.15F ? 3 : 4);

                    final GridLayout monthGrid = monthLayout;
                    // Months are built 1..12 in order, so the grid fills row by row.
                    for (int month = 1; month <= 12; ++month) {
                        int finalright = month;
                        TextView monthTextView = new TextView(activity);
                        monthTextView.setText(String.format(Locale.CHINA, "%02d月", month));
                        // The tag stores the month number as an Integer, so code given the grid
                        // can identify each cell without parsing its text.
                        monthTextView.setTag(month);
                        monthTextView.setPadding(activity.dp(6), activity.dp(8), activity.dp(6), activity.dp(8));
                        monthTextView.setBackgroundResource(R.drawable.date_option_unselected);
                        monthTextView.setGravity(17);
                        monthTextView.setMinHeight(activity.dp(48));
                        GridLayout.LayoutParams layoutParams2 = new GridLayout.LayoutParams();
                        // Width 0 plus a column spec of UNDEFINED position (Integer.MIN_VALUE)
                        // with weight 1 lets GridLayout put the cell in the next free column. The
                        // row width is then shared equally among the columns.
                        layoutParams2.width = 0;
                        layoutParams2.height = -2;
                        layoutParams2.columnSpec = GridLayout.spec(Integer.MIN_VALUE, 1.0F);
                        layoutParams2.setMargins(4, 4, 4, 4);
                        monthTextView.setLayoutParams(layoutParams2);
                        monthTextView.setTextSize(2, 17.0F);
                        monthTextView.setTextColor(textColor);
                        if (month == selectedmonth[0]) {
                            monthTextView.setBackgroundResource(R.drawable.date_option_selected_manufacture);
                            monthTextView.setTextColor(activity.getColor(R.color.selected_text_color));
                        }

                        final int rightcolor = textColor;
                        MonthOptionClickListener monthOptionClickListener = new MonthOptionClickListener(activity, selectedmonth, finalright, monthGrid, selectedyear, calendar, rightcolor, dayLayout, selectedday, tvSelectedDate, selectedColor, defaultColor);
                        monthTextView.setOnClickListener(monthOptionClickListener);
                        monthGrid.addView(monthTextView);
                    }

                    // Runs only after all twelve month cells exist, so it sees the whole grid
                    // along with the selected year and month and today's calendar.
                    activity.refreshMonthGrid(monthGrid, selectedyear[0], selectedmonth[0], calendar, textColor);
                    // The day grid is filled only now, from the initial year and month. It also
                    // receives the shared day array and the preview TextView.
                    activity.renderManufactureGrid(dayLayout, selectedyear[0], selectedmonth[0], selectedday, tvSelectedDate);
                    // The confirm handler reads the shared arrays when pressed, so it gets
                    // whatever the grids last stored rather than the initial values. As a standard
                    // positive-button listener, the dialog closes after it runs.
                    builder.setPositiveButton("确认生产日期", new DialogClickListener(activity, selectedyear, selectedmonth, selectedday));
                    // Cancel code 8 and dismiss code 5 identify this dialog to the shared listener
                    // classes.
                    builder.setNegativeButton("取消", new MainDialogClickListener(activity, (byte) 8));
                    AlertDialog alertDialog = builder.create();
                    alertDialog.setOnDismissListener(new DismissListener2(activity, (byte) 5));
                    alertDialog.show();
                    // getButton(-1) and getButton(-2) return the positive and negative buttons.
                    // They exist only after show() has run, hence this order and the null checks.
                    TextView positiveButton = (TextView) alertDialog.getButton(-1);
                    TextView negativeButton = (TextView) alertDialog.getButton(-2);
                    if (positiveButton != null) {
                        positiveButton.setTextColor(activity.getColor(R.color.date_manufacture_accent));
                    }

                    if (negativeButton != null) {
                        negativeButton.setTextColor(activity.getColor(R.color.text_secondary));
                    }
                }
            }
            break;
         case 2:
            pattern = MainActivity.PATTERN;
            // Same busy guard as the manufacture branch.
            if (!activity.busy) {
                activity.busy = true;
                SharedPreferences sharedPreferences = activity.getSharedPreferences((activity.getPackageName() + "_preferences"), 0);
                String stylestring = sharedPreferences.getString("date_picker_style", "combination");
                if (stylestring.equals("spinner")) {
                    // true selects the expiration variant of calendarFromField. As in the
                    // manufacture branch, the month stays zero-based for DatePickerDialog.
                    Calendar calendar = MainActivity.dateFromInput(activity.expirationDate, true);
                    int selectedYear = calendar.get(1);
                    int selectedMonth = calendar.get(2);
                    int selectedDay = calendar.get(5);
                    DateSetListener dateSetListener = new DateSetListener(activity, (byte) 2);
                    DatePickerDialog datePickerDialog2 = new DatePickerDialog(activity, 3, dateSetListener, selectedYear, selectedMonth, selectedDay);
                    datePickerDialog2.getDatePicker().setCalendarViewShown(false);
                    datePickerDialog2.getDatePicker().setSpinnersShown(true);
                    // Allowed range: start of two years ago to the end of thirty years ahead
                    Calendar calendar1 = Calendar.getInstance(Locale.CHINA);
                    int currentYear = calendar1.get(1);
                    Calendar twoYearsAgoc = Calendar.getInstance(Locale.CHINA);
                    // Calendar.set takes a zero-based month, so 0 is January and 11 is December.
                    // Field 14 is MILLISECOND; clearing it makes the lower bound exactly midnight
                    // on 1 January of year Y-2.
                    twoYearsAgoc.set(currentYear - 2, 0, 1, 0, 0, 0);
                    twoYearsAgoc.set(14, 0);
                    Calendar thirtyYearsLaterc = Calendar.getInstance(Locale.CHINA);
                    // Only the lower bound clears milliseconds, so this bound keeps the current
                    // millisecond. For current year Y, the span runs from 1 January Y-2 through 31
                    // December Y+30.
                    thirtyYearsLaterc.set(currentYear + 30, 11, 31, 23, 59, 59);
                    datePickerDialog2.getDatePicker().setMinDate(twoYearsAgoc.getTimeInMillis());
                    datePickerDialog2.getDatePicker().setMaxDate(thirtyYearsLaterc.getTimeInMillis());
                    // The spinner style uses date code 2 and dismiss code 0; the calendar style
                    // uses 3 and 1; the grid uses dismiss code 4.
                    datePickerDialog2.setOnDismissListener(new DismissListener2(activity, (byte) 0));
                    // true marks this as the expiration picker.
                    activity.setupDatePicker(datePickerDialog2, true);
                    datePickerDialog2.show();
                } else if (stylestring.equals("calendar")) {
                    Calendar calendar = MainActivity.dateFromInput(activity.expirationDate, true);
                    int selectedYear = calendar.get(1);
                    int selectedMonth = calendar.get(2);
                    int selectedDay = calendar.get(5);
                    DateSetListener dateSetListener = new DateSetListener(activity, (byte) 3);
                    // Default theme with no spinner flags, so the calendar view is shown. The same
                    // two-years-back and thirty-years-ahead bounds follow.
                    DatePickerDialog datePickerDialog2 = new DatePickerDialog(activity, dateSetListener, selectedYear, selectedMonth, selectedDay);
                    Calendar calendar1 = Calendar.getInstance(Locale.CHINA);
                    int currentYear = calendar1.get(1);
                    Calendar twoYearsAgoc = Calendar.getInstance(Locale.CHINA);
                    twoYearsAgoc.set(currentYear - 2, 0, 1, 0, 0, 0);
                    twoYearsAgoc.set(14, 0);
                    Calendar thirtyYearsLaterc = Calendar.getInstance(Locale.CHINA);
                    thirtyYearsLaterc.set(currentYear + 30, 11, 31, 23, 59, 59);
                    datePickerDialog2.getDatePicker().setMinDate(twoYearsAgoc.getTimeInMillis());
                    datePickerDialog2.getDatePicker().setMaxDate(thirtyYearsLaterc.getTimeInMillis());
                    datePickerDialog2.setOnDismissListener(new DismissListener2(activity, (byte) 1));
                    activity.setupDatePicker(datePickerDialog2, true);
                    datePickerDialog2.show();
                } else if (stylestring.equals("combination")) {
                    activity.busy = true;
                    Calendar calendar2 = Calendar.getInstance(Locale.CHINA);
                    byte DAY_OF_MONTH = 5;
                    byte MONTH = 2;
                    byte YEAR = 1;

                    final int[] selectedyear = new int[1];
                    final int[] selectedmonth = new int[1];
                    final int[] selectedday = new int[1];
                    Calendar whichdate = MainActivity.dateFromInput(activity.expirationDate, true);
                    selectedyear[0] = whichdate.get(YEAR);
                    // The month becomes 1..12 here too, matching the month cell numbers.
                    selectedmonth[0] = whichdate.get(MONTH) + 1;
                    selectedday[0] = whichdate.get(DAY_OF_MONTH);

                    View dialogVieww = activity.getLayoutInflater().inflate(R.layout.date_picker_layout, null);
                    View headerView = dialogVieww.findViewById(R.id.date_picker_header);
                    View previewPanel = dialogVieww.findViewById(R.id.date_preview_panel);
                    TextView tvDateTypeLabel = (TextView) dialogVieww.findViewById(R.id.tv_date_type_label);
                    TextView tvDateTypeDescription = (TextView) dialogVieww.findViewById(R.id.tv_date_type_description);
                    TextView tvDateTypeMarker = (TextView) dialogVieww.findViewById(R.id.tv_date_type_marker);
                    TextView tvDateValidation = (TextView) dialogVieww.findViewById(R.id.tv_date_validation);

                    // Expiration colours, texts and marker on the shared layout. tvDateValidation
                    // is later handed to the confirm listener as well.
                    headerView.setBackgroundResource(R.drawable.date_picker_header_expiration);
                    previewPanel.setBackgroundResource(R.drawable.date_picker_preview_expiration);
                    tvDateTypeLabel.setText("到期日期");
                    tvDateTypeLabel.setTextColor(activity.getColor(R.color.date_expiration_accent));
                    tvDateTypeDescription.setText("商品保质期结束的日期，通常晚于生产日期");
                    tvDateTypeMarker.setText("到期");
                    tvDateTypeMarker.setBackgroundResource(R.drawable.date_marker_expiration);
                    tvDateValidation.setText("到期日期必须晚于已填的生产日期");
                    tvDateValidation.setTextColor(activity.getColor(R.color.date_expiration_accent));

                    TextView tvSelectedDate = (TextView) dialogVieww.findViewById(R.id.tv_selected_date);
                    TextView tvw = tvSelectedDate;
                    int yearrw = selectedyear[YEAR - 1];
                    int monthrw = selectedmonth[YEAR - 1];
                    int dayrw = selectedday[YEAR - 1];

                    MainActivity.showSelectedDate(tvw, yearrw, monthrw, dayrw);
                    tvSelectedDate.setTextColor(activity.getColor(R.color.date_expiration_accent));

                    AlertDialog.Builder builder3 = new AlertDialog.Builder(activity, R.style.CustomAlertDialog);
                    builder3.setView(dialogVieww);
                    final LinearLayout yearLayout3 = (LinearLayout) dialogVieww.findViewById(R.id.year_layout);
                    final GridLayout monthLayout = (GridLayout) dialogVieww.findViewById(R.id.month_layout);
                    final GridLayout dayLayout = (GridLayout) dialogVieww.findViewById(R.id.day_layout);

                    // dayGrid and dayLayout, and rightclor and textColor, are the same values
                    // under two names.
                    final GridLayout dayGrid = dayLayout;
                    final int selectedColor = activity.getColor(R.color.selected_color);
                    final int defaultColor = activity.getColor(R.color.default_color);
                    final int textColor = activity.getColor(R.color.text_primary);
                    final int rightclor = textColor;

                    // The year list comes from the live calendar, so it depends only on today and
                    // not on the stored date.
                    int currentYear = calendar2.get(YEAR);

                    // Year order: next two years, then this year back two, then three to thirty years ahead
                    int addyear;
                    // With current year Y, this adds Y+1 and Y+2 first; the next loops append Y,
                    // Y-1 and Y-2, then Y+3 up to Y+30, making 33 cells in all. A stored year
                    // outside Y-2..Y+30 matches no cell.
                    for (addyear = currentYear + 1; addyear <= currentYear + 2; ++addyear) {
                        int leftright = addyear;
                        TextView textView22 = new TextView(activity);
                        textView22.setText(String.format(Locale.CHINA, "%d年", leftright));
                        textView22.setPadding(activity.dp(14), activity.dp(10), activity.dp(14), activity.dp(10));
                        textView22.setBackgroundResource(R.drawable.date_option_unselected);
                        textView22.setGravity(17);
                        textView22.setMinHeight(activity.dp(48));
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
                        layoutParams2.setMargins(8, 0, 8, 0);
                        textView22.setTextSize(2, 18.0F);
                        textView22.setTextColor(rightclor);
                        textView22.setLayoutParams(layoutParams2);
                        if (leftright == selectedyear[0]) {
                            textView22.setBackgroundResource(R.drawable.date_option_selected_expiration);
                            textView22.setTextColor(activity.getColor(R.color.selected_text_color));
                        }

                        int finalleft = leftright;
                        // Each of the three year loops passes a different trailing code (0, 1, 2)
                        // to YearRangeClickListener, along with this cell, its year, the day grid
                        // and the shared arrays.
                        YearRangeClickListener yearRangeClickListener = new YearRangeClickListener(activity, yearLayout3, rightclor, textView22, selectedyear, finalleft, dayGrid, selectedmonth, selectedday, tvSelectedDate, selectedColor, defaultColor, (byte) 0);
                        textView22.setOnClickListener(yearRangeClickListener);
                        yearLayout3.addView(textView22);
                    }

                    // Counts down from the current year, so the near past follows the next two
                    // years in the list.
                    for (addyear = currentYear; addyear >= currentYear - 2; --addyear) {
                        final TextView textView11 = new TextView(activity);
                        textView11.setText(String.format(Locale.CHINA, "%d年", addyear));
                        textView11.setPadding(activity.dp(14), activity.dp(10), activity.dp(14), activity.dp(10));
                        textView11.setBackgroundResource(R.drawable.date_option_unselected);
                        textView11.setGravity(17);
                        textView11.setMinHeight(activity.dp(48));
                        LinearLayout.LayoutParams layoutParams22 = new LinearLayout.LayoutParams(-2, -2);
                        layoutParams22.setMargins(8, 0, 8, 0);
                        textView11.setTextSize(2, 18.0F);
                        textView11.setTextColor(rightclor);
                        textView11.setLayoutParams(layoutParams22);
                        if (addyear == selectedyear[0]) {
                            textView11.setBackgroundResource(R.drawable.date_option_selected_expiration);
                            textView11.setTextColor(activity.getColor(R.color.selected_text_color));
                        }

                        final int right = rightclor;
                        final int finalleft = addyear;
                        YearRangeClickListener yearRangeClickListener = new YearRangeClickListener(activity, yearLayout3, right, textView11, selectedyear, finalleft, dayGrid, selectedmonth, selectedday, tvSelectedDate, selectedColor, defaultColor, (byte) 1);
                        textView11.setOnClickListener(yearRangeClickListener);
                        yearLayout3.addView(textView11);
                    }

                    // Starts at Y+3 because Y+1 and Y+2 were added first, so no year appears
                    // twice.
                    for (addyear = currentYear + 3; addyear <= currentYear + 30; ++addyear) {
                        TextView yearView = new TextView(activity);
                        yearView.setText(String.format(Locale.CHINA, "%d年", addyear));
                        yearView.setPadding(activity.dp(14), activity.dp(10), activity.dp(14), activity.dp(10));
                        yearView.setBackgroundResource(R.drawable.date_option_unselected);
                        yearView.setGravity(17);
                        yearView.setMinHeight(activity.dp(48));
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
                        layoutParams2.setMargins(8, 0, 8, 0);
                        yearView.setTextSize(2, 18.0F);
                        yearView.setTextColor(rightclor);
                        yearView.setLayoutParams(layoutParams2);
                        if (addyear == selectedyear[0]) {
                            yearView.setBackgroundResource(R.drawable.date_option_selected_expiration);
                            yearView.setTextColor(activity.getColor(R.color.selected_text_color));
                        }

                        final int right = rightclor;
                        final int finalleft = addyear;
                        YearRangeClickListener yearRangeClickListener = new YearRangeClickListener(activity, yearLayout3, right, yearView, selectedyear, finalleft, dayGrid, selectedmonth, selectedday, tvSelectedDate, selectedColor, defaultColor, (byte) 2);
                        yearView.setOnClickListener(yearRangeClickListener);
                        yearLayout3.addView(yearView);
                    }

                    // Same font-scale rule as the manufacture grid: 3 columns above 1.15,
                    // otherwise 4.
                    Configuration config = activity.getResources().getConfiguration();
                    monthLayout.setColumnCount(config.fontScale > 1.15F ? 3 : 4);

                    // addyear is reused here as the month counter 1..12.
                    for (addyear = 1; addyear <= 12; ++addyear) {
                        final TextView textView = new TextView(activity);
                        textView.setText(String.format(Locale.CHINA, "%02d月", addyear));
                        textView.setPadding(activity.dp(6), activity.dp(8), activity.dp(6), activity.dp(8));
                        textView.setBackgroundResource(R.drawable.date_option_unselected);
                        textView.setGravity(17);
                        textView.setMinHeight(activity.dp(48));
                        GridLayout.LayoutParams layoutParams2m = new GridLayout.LayoutParams();
                        // Equal-width cells come from width 0 and weight 1, as in the manufacture
                        // grid; these cells carry no tag.
                        layoutParams2m.width = 0;
                        layoutParams2m.height = -2;
                        layoutParams2m.columnSpec = GridLayout.spec(Integer.MIN_VALUE, 1.0F);
                        layoutParams2m.setMargins(4, 4, 4, 4);
                        textView.setLayoutParams(layoutParams2m);
                        textView.setTextSize(2, 17.0F);
                        textView.setTextColor(rightclor);
                        if (addyear == selectedmonth[0]) {
                            textView.setBackgroundResource(R.drawable.date_option_selected_expiration);
                            textView.setTextColor(activity.getColor(R.color.selected_text_color));
                        }

                        // The argument types and order differ from the manufacture branch's call,
                        // so this uses a different constructor of MonthOptionClickListener; no
                        // today calendar is passed.
                        MonthOptionClickListener monthOptionClickListener = new MonthOptionClickListener(activity, monthLayout, rightclor, textView, selectedmonth, addyear, dayLayout, selectedyear, selectedday, tvSelectedDate, selectedColor, defaultColor);
                        textView.setOnClickListener(monthOptionClickListener);
                        monthLayout.addView(textView);
                    }

                    // Fills the day grid from the initial year and month, with the shared day
                    // array and the preview.
                    activity.renderExpirationGrid(dayLayout, selectedyear[0], selectedmonth[0], selectedday, tvSelectedDate);
                    // The null listener is a placeholder; the real handler is attached to the
                    // button after show() below.
                    builder3.setPositiveButton("确认到期日期", (DialogInterface.OnClickListener) null);
                    // Cancel code 7 and dismiss code 4 identify this dialog to the shared listener
                    // classes.
                    builder3.setNegativeButton("取消", new MainDialogClickListener(activity, (byte) 7));
                    AlertDialog alertDialog3 = builder3.create();
                    alertDialog3.setOnDismissListener(new DismissListener2(activity, (byte) 4));
                    alertDialog3.show();
                    // Kept as a Button because its click listener is replaced below.
                    Button positiveButton3 = alertDialog3.getButton(-1);
                    TextView negativeButton3 = (TextView) alertDialog3.getButton(-2);
                    if (positiveButton3 != null) {
                        positiveButton3.setTextColor(activity.getColor(R.color.date_expiration_accent));
                        // Set after show() so the dialog stays open until the date passes validation
                        ExpiryConfirmClickListener expiryConfirmClickListener = new ExpiryConfirmClickListener(activity, selectedyear, selectedmonth, selectedday, tvDateValidation, alertDialog3);
                        // Replacing the button's own View.OnClickListener bypasses AlertDialog's
                        // handler, which would dismiss the dialog after any click. The new
                        // listener receives the shared arrays, the validation text and the dialog
                        // itself, so it can close it.
                        positiveButton3.setOnClickListener(expiryConfirmClickListener);
                    }

                    if (negativeButton3 != null) {
                        negativeButton3.setTextColor(activity.getColor(R.color.text_secondary));
                    }
                }
            }
            break;
         case 3:
            pattern = MainActivity.PATTERN;
            // Empty text, or text that is not a plain decimal string, means zero.
            String quantityText = activity.quantity.getText().toString();
            BigDecimal initialValue;
            try {
                initialValue = quantityText.isEmpty() ? BigDecimal.ZERO : new BigDecimal(quantityText);
            } catch (NumberFormatException e) {
                initialValue = BigDecimal.ZERO;
            }
            RoundedCornerDialogFragment calcDialog = activity.roundedDialog;
            // The initial value is stored on the dialog's state before show(), so the dialog opens
            // on the current quantity. The same dialog object on the activity is reused on every
            // tap.
            calcDialog.getSettings().setInitialValue(initialValue);
            // Shown through the support fragment manager under the tag calc_dialog.
            calcDialog.show(activity.getSupportFragmentManager(), "calc_dialog");
            break;
         case 4:
            pattern = MainActivity.PATTERN;
            // Builds a chooser dialog with one inflated row per entry in options.
            AlertDialog.Builder builder2 = new AlertDialog.Builder(activity, R.style.ModernDialog);
            View dialogView2 = (LayoutInflater.from(activity)).inflate(R.layout.dialog_selection_options, null);
            TextView dialogTitle2 = dialogView2.findViewById(R.id.dialog_title);
            dialogTitle2.setText("📥 选择导入方式");
            LinearLayout optionsContainer2 = dialogView2.findViewById(R.id.options_container);
            // Each entry is an icon and a label. Its position becomes the index given to
            // ImportSourceClickListener, so 0 is the local import and 1 the network import;
            // reordering the array changes what each index means.
            String[][] options = new String[2][];
            options[0] = new String[]{"📁", "从本地导入"};
            options[1] = new String[]{"🌐", "从网络导入"};
            String[][] importOptions2 = options;

            for (int index = 0; index < options.length; ++index) {
               // Inflated with the container as parent but attachToRoot false, so the row gets the
               // container's layout params and is added explicitly below.
               View optionView2 = (LayoutInflater.from(activity)).inflate(R.layout.item_selection_option, optionsContainer2, false);
               TextView optionIcon2 = optionView2.findViewById(R.id.option_icon);
               TextView optionText2 = optionView2.findViewById(R.id.option_text);
               optionIcon2.setText(importOptions2[index][0]);
               optionText2.setText(importOptions2[index][1]);
                ImportSourceClickListener importSourceClickListener = new ImportSourceClickListener(activity, index, (byte) 0);
               optionView2.setOnClickListener(importSourceClickListener);
               optionsContainer2.addView(optionView2);
            }

            builder2.setView(dialogView2);
            // Cancel code 5 for the shared dialog listener.
            builder2.setNegativeButton("取消", new MainDialogClickListener(activity, (byte) 5));
            // The dialog is kept on activity.activeDialog rather than in a local, and it is styled
            // before it is shown.
            DialogHelper.applyStyle(activity.activeDialog = builder2.create());
            activity.activeDialog.show();
            // The negative button exists only after show(), so its colour is set afterwards and
            // guarded against null.
            TextView negativeButton2 = (TextView) activity.activeDialog.getButton(-2);
            if (negativeButton2 != null) {
               negativeButton2.setTextColor(activity.getColor(R.color.app_theme_color));
            }
            break;
         default:
            pattern = MainActivity.PATTERN;
            // Card press feedback runs first, even while a save is in progress.
            activity.onCardPressed(R.id.save_button_card);
            // The press animation plays only when no save is running. cancel() first stops any
            // running press animation, so quick repeated taps restart it. The view shrinks to 96%
            // over 80 ms, then EndActionListener (code 4) runs on it.
            if (!activity.savingInProgress && view != null) {
               view.animate().cancel();
               view.animate().scaleX(0.96F).scaleY(0.96F).setDuration(80L).setInterpolator(new AccelerateInterpolator()).withEndAction(new EndActionListener(view, (byte) 4)).start();
            }

            // A running save ends the tap here, before any field is read, so a second tap does not
            // start another save while the flag is set.
            if (activity.savingInProgress) {
               activity.showMessage("当前商品记录正在写入，请稍候");
               return;
            }

            // May be null; the area then becomes an empty string.
            Spinner areaSpinner = activity.findViewById(R.id.area_spinner);
            final ProductDraft draft = new ProductDraft();
            // Every field is read as plain text through InputTextHelper.textOf; nothing is parsed
            // until validation.
            draft.barcode = InputTextHelper.textOf(activity.scanInput);
            draft.productName = InputTextHelper.textOf(activity.productName);
            draft.mfgDate = InputTextHelper.textOf(activity.manufactureDate);
            draft.shelfLifeDays = InputTextHelper.textOf(activity.shelfLife);
            draft.expiryDate = InputTextHelper.textOf(activity.expirationDate);
            draft.returnable = InputTextHelper.textOf(activity.returnable);
            draft.quantity = InputTextHelper.textOf(activity.quantity);
            // Empty when the spinner is absent or has no selection, otherwise the selected item's
            // toString().
            draft.area = (areaSpinner != null) && (areaSpinner.getSelectedItem() != null) ? areaSpinner.getSelectedItem().toString() : "";
            // The category is not a form field; it comes from the activity's default.
            draft.category = activity.defaultCategory;
            // Any id other than the months or years button falls back to days, including -1 when
            // nothing is checked.
            int checkedId =  activity.shelfLifeUnit.getCheckedRadioButtonId();
            String unit;
            if (checkedId == R.id.shelf_life_unit_months) {
               unit = "个月";
            } else if (checkedId == R.id.shelf_life_unit_years) {
               unit = "年";
            } else {
               unit = "天";
            }
            draft.shelfLifeUnit = unit;
            // A missing note view yields an empty note rather than null.
            if (activity.noteInput != null) {
               draft.note = InputTextHelper.textOf(activity.noteInput);
            } else {
               draft.note = "";
            }

            // Validation works on the draft alone. On failure the error is shown, with the spinner
            // passed along, and saving never starts.
            final ValidationResult validationResult = ProductSaveHelper.validateProduct(draft);
            if (!validationResult.valid) {
               activity.showFieldError(validationResult, areaSpinner);
               return;
            }

            // setSaving(true) comes only after validation passes, so a rejected draft never enters
            // the saving state.
            activity.setSaving(true);
            // The status line uses the normalized name. If that name is empty, a generic message
            // is shown instead.
            final String productName = MainActivity.trimOrEmpty((String) draft.productName);
            String saveTip;
            if (TextUtils.isEmpty(productName)) {
               saveTip = "正在写入商品记录";
            } else {
               saveTip = InputTextHelper.concat("正在写入：", productName);
            }

            activity.showMessage(saveTip);
            // The callback holds the spinner and the validated draft along with code 9, so the
            // result handler works on the same draft that was saved.
            ProductSaveHelper.saveProduct(activity, draft, new ValueHolder2(activity, areaSpinner, draft, (byte) 9));
            break;
      }

   }
}
