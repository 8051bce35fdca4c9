/*
 * Outcome of checking a product draft or batch: valid, or the failing field's code (1 barcode
 * ... 6 area, 7 save) with a message. A valid draft also carries its normalised dates, and
 * whether the expiry was derived from the shelf life (label and detail repeat those two for the
 * saved item). A batch check lists its missing fields.
 */
package unnamed;

import java.util.List;

public final class ValidationResult {
    public final boolean valid;
    public final int code;
    public final String message;
    public final String mfgDate;
    public final String expiryDate;
    public final boolean autoCalculated;
    /** The expiry date that was filled in. */
    public final String label;
    /** Whether that expiry date was derived rather than entered. */
    public final boolean detail;
    public final List missingFields;

    public ValidationResult(boolean valid, int code, String message, String mfgDate, String expiryDate, boolean autoCalculated) {
        this.valid = valid;
        this.code = code;
        this.message = message;
        this.mfgDate = mfgDate;
        this.expiryDate = expiryDate;
        this.autoCalculated = autoCalculated;
        this.label = expiryDate;
        this.detail = autoCalculated;
        this.missingFields = null;
    }

    public ValidationResult(String message, List missingFields, boolean valid) {
        this.valid = valid;
        this.code = 0;
        this.message = message;
        this.mfgDate = null;
        this.expiryDate = null;
        this.autoCalculated = false;
        this.label = null;
        this.detail = false;
        this.missingFields = missingFields;
    }

    public static ValidationResult of(String message, List missingFields) {
        return new ValidationResult(message, missingFields, false);
    }

    public static ValidationResult failure(int code, String message) {
        return new ValidationResult(false, code, message, null, null, false);
    }
}
