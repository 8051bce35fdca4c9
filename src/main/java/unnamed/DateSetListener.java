/*
 * A date chosen in a platform date picker: fills the manufacture (0, 1) or expiration (2, 3) field
 * of the entry form and recomputes the other date from the shelf life; for the check screen it
 * hands the date to a DatePickCallback.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.example.hxhapp.MainActivity;

import java.util.Locale;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Object target;
    public final byte kind;

    public DateSetListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (target instanceof DatePickCallback) {
            ((DatePickCallback) target).onDatePicked(year, month, dayOfMonth);
            return;
        }
        MainActivity activity = (MainActivity) target;
        String date = String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth);
        String days = activity.shelfLife.getText().toString();
        int unit = activity.shelfLifeUnit.getCheckedRadioButtonId();
        if (kind < 2) {
            activity.dateSourceType = 1;
            activity.setTextSilently(activity.manufactureDate, date);
            activity.applyManufactureToExpiration(unit, days);
            activity.showMessage("已填入生产日期：" + MainActivity.formatChineseDate(year, month + 1, dayOfMonth));
        } else {
            activity.dateSourceType = 2;
            activity.setTextSilently(activity.expirationDate, date);
            activity.applyShelfLifeToExpiration(unit, days);
            activity.showMessage("已填入到期日期：" + MainActivity.formatChineseDate(year, month + 1, dayOfMonth));
        }
        activity.busy = false;
    }
}
