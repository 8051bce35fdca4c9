/*
 * Shows shift summaries for a chosen date range, which defaults to today from 00:00:00 to
 * 23:59:59. onCreate fetches three DAOs, wires the date buttons and toolbar navigation to
 * SummaryClickListener instances told apart by a byte code, then labels the range and calls
 * loadSummary. loadSummary formats both calendar ends as timestamp strings and runs DispatchTask
 * in the background, with results delivered to SummaryCallback. The two calendars are the shared
 * state between the date pickers, the labels and the query.
 */
package com.example.hxhcheckapp;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.example.hxhapp.R;
import com.google.android.material.button.MaterialButton;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.BackgroundExecutor;
import unnamed.BaseActivity;
import unnamed.CallbackWrapper;
import unnamed.DispatchTask;
import unnamed.OrderDao;
import unnamed.SummaryCallback;
import unnamed.SummaryClickListener;
import unnamed.ValueHolder2;

public class RetailShiftSummaryActivity extends BaseActivity {

    /**
     * Formats amounts with exactly two decimals, e.g. 3.5 becomes 3.50.
     */
    public static final DecimalFormat PRICE_FORMAT = new DecimalFormat("0.00");

    /**
     * Both calendars start at the current time and are then clamped by setStartOfDay and
     * setEndOfDay in onCreate.
     */
    public final Calendar startCalendar = Calendar.getInstance();
    public final Calendar endCalendar = Calendar.getInstance();

    public MaterialButton startDateButton;
    public MaterialButton endDateButton;
    public TextView rangeHintText;
    public TextView shiftCardsText;
    public TextView paymentSummaryText;
    public TextView productSummaryText;

    public OrderDao shiftDao;
    public ValueHolder2 paymentDao;
    public CallbackWrapper productDao;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_activity_retail_shift_summary);

        this.shiftDao = AppDatabase.getInstance(this).shiftDao();
        this.paymentDao = AppDatabase.getInstance(this).paymentDao();
        this.productDao = AppDatabase.getInstance(this).productDao();

        this.startDateButton = findViewById(R.id.check_btn_summary_start_date);
        this.endDateButton = findViewById(R.id.check_btn_summary_end_date);
        this.rangeHintText = findViewById(R.id.check_tv_summary_range_hint);
        this.shiftCardsText = findViewById(R.id.check_tv_shift_summary_cards);
        this.paymentSummaryText = findViewById(R.id.check_tv_shift_payment_summary);
        this.productSummaryText = findViewById(R.id.check_tv_shift_product_summary);

        this.startDateButton.setOnClickListener(new SummaryClickListener(this, (byte) 0));
        this.endDateButton.setOnClickListener(new SummaryClickListener(this, (byte) 1));

        ((Toolbar) findViewById(R.id.check_toolbar)).setNavigationOnClickListener(new SummaryClickListener(this, (byte) 2));

        setStartOfDay(startCalendar);
        setEndOfDay(endCalendar);
        updateDateLabels();
        loadSummary();
    }

    public final void loadSummary() {
        // The full 24-hour timestamp with seconds is passed, so the default range spans 00:00:00
        // to 23:59:59 of the same day.
        String formattedStartDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(this.startCalendar.getTime());
        String formattedEndDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(this.endCalendar.getTime());

        // The query runs off the main thread; the two SummaryCallback instances differ only in
        // their byte code.
        BackgroundExecutor.execute(
                new DispatchTask(this, formattedStartDate, formattedEndDate, (byte) 15),
                new SummaryCallback(this, (byte) 0),
                new SummaryCallback(this, (byte) 1)
        );
    }

    public final void updateDateLabels() {
        // Only the date part is shown on the buttons and in the hint; the time of day held by the
        // calendars is not displayed.
        this.startDateButton.setText(getString(R.string.check_export_start_date, formatDate(this.startCalendar.getTime())));
        this.endDateButton.setText(getString(R.string.check_export_end_date, formatDate(this.endCalendar.getTime())));
        this.rangeHintText.setText(getString(R.string.check_shift_range, formatDate(this.startCalendar.getTime()), formatDate(this.endCalendar.getTime())));
    }

    public static String formatDate(Date date) {
        // A new formatter is created per call with the default locale, so the output follows the
        // device locale's digits.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    /**
     * Milliseconds are set to 0, so the last instant covered is 23:59:59.000; the date fields are
     * left unchanged.
     */
    public static void setEndOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public static void setStartOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
