package unnamed;

import android.view.autofill.AutofillValue;

/* Stand-in for Compose's autofill value wrapper (renamed). */
public final class AutofillToggleValue {
    public final AutofillValue value;

    public AutofillToggleValue(AutofillValue value) {
        this.value = value;
    }
}
