/*
 * Rules shared by the dated-barcode formats: an all-digit pattern and a strict yyyy-MM-dd check.
 */
package unnamed;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

public final class BarcodeRules {
    public static final Pattern digitPattern = Pattern.compile("\\d+");

    private BarcodeRules() {
    }

    /**
     * Turning lenient off rejects fields out of range, such as 2023-02-30. The index check rejects
     * trailing text: "2024-01-15x" parses up to index 10, but its length is 11, so the result is
     * false. The thrown ParseException only routes these cases to false.
     */
    public static boolean isValidDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        format.setLenient(false);
        try {
            ParsePosition position = new ParsePosition(0);
            if (format.parse(date, position) == null || position.getIndex() != date.length()) {
                throw new ParseException(date, position.getIndex());
            }
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
