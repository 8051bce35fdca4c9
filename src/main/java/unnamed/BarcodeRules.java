/*
 * Rules shared by the dated-barcode formats: an all-digit pattern and a strict yyyy-MM-dd check.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

public final class BarcodeRules {
    public static final Pattern digitPattern = Pattern.compile("\\d+");

    private BarcodeRules() {
    }

    public static boolean isValidDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        format.setLenient(false);
        try {
            format.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
