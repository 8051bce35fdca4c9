/*
 * Wires the retail export dialog's buttons once it shows: the positive one exports the chosen
 * range, the neutral one all records; both close the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DialogShowListener2 implements DialogInterface.OnShowListener {
    public final PriceQueryFragment fragment;
    public final AlertDialog dialog;
    public final Calendar start;
    public final Calendar end;
    public final boolean share;

    public DialogShowListener2(PriceQueryFragment fragment, AlertDialog dialog, Calendar start, Calendar end, boolean share) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.start = start;
        this.end = end;
        this.share = share;
    }

    @Override
    public void onShow(DialogInterface d) {
        // start and end are read at click time, so changes made to the Calendars while the dialog
        // was open count.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            dialog.dismiss();
            // Locale.US keeps the digits ASCII on any device; a start at midnight formats with
            // time 00:00:00.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            String from = format.format(start.getTime());
            String to = format.format(end.getTime());
            // The query runs as a kind-14 Supplier on BackgroundExecutor; its result goes to
            // PriceQueryResultHandler with share and the same range, with ResultCallback2 kind 12
            // as the third callback.
            BackgroundExecutor.execute(new Supplier(fragment, from, to, (byte) 14),
                    new PriceQueryResultHandler(fragment, share, from, to, false),
                    new ResultCallback2(fragment, (byte) 12));
        });
        // The neutral listener gets the dialog and share so it can close it and export every
        // record the same way.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new ClickActionListener2(fragment, dialog, share, (byte) 0));
    }
}
