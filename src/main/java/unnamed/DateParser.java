/*
 * Helpers for dates read from labels: whether a date is an expiry date (today or later), the
 * fusion of several OCR results into the most voted one, and the normalising of short codes
 * (algorithm names, Base32 secrets) to upper case without blanks.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public final class DateParser {
    private DateParser() {}

    /* Upper case, without white space, dashes or padding. */
    public static String parse(String text) {
        return text == null ? "" : text.replaceAll("[\\s\\-=]", "").toUpperCase(Locale.ROOT);
    }

    /* True when the yyyy-MM-dd date lies today or later. */
    public static boolean isExpiryDate(String date) {
        if (date == null) return false;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            format.setLenient(false);
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            return !format.parse(date.trim()).before(today.getTime());
        } catch (ParseException e) {
            return false;
        }
    }

    /* The result whose production date, expiry date and single-date flag occur most often. */
    public static ScanResult fuse(ArrayList<ScanResult> results) {
        HashMap<String, Integer> votes = new HashMap<>();
        ScanResult best = null;
        int bestVotes = 0;
        for (ScanResult r : results) {
            if (r == null || (r.productionDate == null && r.expiryDate == null)) continue;
            String key = r.productionDate + "|" + r.expiryDate + "|" + r.singleDate;
            int n = votes.containsKey(key) ? votes.get(key) + 1 : 1;
            votes.put(key, n);
            if (n > bestVotes) {
                bestVotes = n;
                best = r;
            }
        }
        return best;
    }
}
