/* Material 3's DatePickerState: the served one (today's locale, the default years); the picked date in UTC milliseconds, null while none is picked. */
package unnamed;

import java.util.Locale;

public final class DatePickerState {
    public final androidx.compose.material3.DatePickerState served = Served.call("androidx.compose.material3.DatePickerKt",
            "DatePickerState-sHin3Bw$default", Locale.getDefault(), null, null, null, 0, null, 62, null);

    public Long getSelectedDateMillis() {
        return served.getSelectedDateMillis();
    }
}
