/* Orders xl/worksheets/sheetN.xml entry names by N, so sheet2 comes before sheet10. */
package unnamed;

import java.util.Comparator;

public final class SheetNameComparator implements Comparator<String> {
    @Override
    public int compare(String a, String b) {
        return Long.compare(number(a), number(b));
    }

    static long number(String name) {
        String digits = name.replaceAll("\\D", "");
        return digits.isEmpty() ? Long.MAX_VALUE : Long.parseLong(digits);
    }
}
