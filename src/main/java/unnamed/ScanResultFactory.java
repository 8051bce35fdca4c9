/*
 * Reads production and expiry dates from recognised text lines. Dates like 2024-05-01,
 * 2024.5.1, 2024/05/01, 2024年5月1日 or 20240501 are found; one date gives a single-date result,
 * two or more give the earliest as production and the latest as expiry date (yyyy-MM-dd).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ScanResultFactory {
    private static final Pattern DATE = Pattern.compile(
            "(?<!\\d)(20\\d{2})(?:[-./年]\\s*(\\d{1,2})\\s*[-./月]\\s*(\\d{1,2})|(\\d{2})(\\d{2}))(?!\\d)");

    private ScanResultFactory() {
    }

    public static ScanResult fromLines(List<String> lines) {
        TreeSet<String> dates = new TreeSet<>();
        for (String line : lines) {
            Matcher m = DATE.matcher(line);
            while (m.find()) {
                int month = Integer.parseInt(m.group(2) != null ? m.group(2) : m.group(4));
                int day = Integer.parseInt(m.group(3) != null ? m.group(3) : m.group(5));
                if (month >= 1 && month <= 12 && day >= 1 && day <= 31) {
                    dates.add(String.format(java.util.Locale.US, "%s-%02d-%02d", m.group(1), month, day));
                }
            }
        }
        ScanResult result = dates.isEmpty() ? new ScanResult(null, null, false)
                : dates.size() == 1 ? new ScanResult(dates.first(), null, true)
                : new ScanResult(dates.first(), dates.last(), false);
        result.candidates = lines;
        return result;
    }

    /* One result per line, for fusing with later frames. */
    public static ArrayList<ScanResult> fromEachLine(List<String> lines) {
        ArrayList<ScanResult> results = new ArrayList<>();
        for (String line : lines) {
            results.add(fromLines(java.util.Collections.singletonList(line)));
        }
        return results;
    }
}
