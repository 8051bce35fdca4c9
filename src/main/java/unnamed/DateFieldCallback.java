/*
 * Writes a picked date into a date field of the edit-product screen; a new production date
 * recomputes the expiration date.
 */
package unnamed;

import android.widget.EditText;

import com.example.hxhapp.EditProductActivity;

import java.util.Locale;

public final class DateFieldCallback implements DatePickCallback {
    public final EditProductActivity activity;
    public final EditText field;
    public final boolean isExpiration;

    public DateFieldCallback(EditProductActivity activity, EditText field, boolean isExpiration) {
        this.activity = activity;
        this.field = field;
        this.isExpiration = isExpiration;
    }

    @Override
    public final void onDatePicked(int year, int month, int dayOfMonth) {
        field.setText(String.format(Locale.getDefault(), "%04d-%02d-%02d", year, month + 1, dayOfMonth));
        field.setError(null);
        if (!isExpiration) {
            activity.calculateExpirationDate();
        }
    }
}
