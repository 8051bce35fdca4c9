package unnamed;

import android.view.autofill.AutofillValue;

/* Stand-in for an autofill value handed to a Compose text field (renamed). */
public final class PlatformAutofillValue {
    public final AutofillValue value;

    public PlatformAutofillValue(AutofillValue value) {
        this.value = value;
    }
}
