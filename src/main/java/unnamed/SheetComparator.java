/*
 * Orders worksheet paths such as xl/worksheets/sheet10.xml by their sheet number.
 */
package unnamed;

import java.util.Comparator;

public final class SheetComparator implements Comparator<String> {
    private static int number(String path) {
        // Every non-digit is stripped, so "xl/worksheets/sheet10.xml" gives 10.
        String digits = path.replaceAll("\\D", "");
        try {
            // A path with no digits, or a number above 2147483647, sorts last as MAX_VALUE.
            return digits.isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    @Override
    public final int compare(String a, String b) {
        return Integer.compare(number(a), number(b));
    }
}
