/*
 * Opens a platform date picker seeded with a yyyy-MM-dd text (today when it cannot be read);
 * manufacture dates may not lie in the future.
 */
package unnamed;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DatePickers {
    private DatePickers() {
    }

    public static void showDatePicker(Activity activity, String current, boolean isExpiration, DatePickCallback callback) {
        Calendar calendar = Calendar.getInstance();
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            format.setLenient(false);
            Date date = format.parse(current.trim());
            if (date != null) calendar.setTime(date);
        } catch (Exception ignored) {
        }
        DatePickerDialog dialog = new DatePickerDialog(activity, new DateSetListener(callback, (byte) 0),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (!isExpiration) {
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        }
        dialog.show();
    }
}
