/* Export helpers: how many records get highlighted, and the file suffix of an export mode. */
package unnamed;

import java.util.List;

public final class HighlightCounter {

    /** Records whose barcode is missing from the catalog; only XLSX can highlight them. */
    public static int count(List<StocktakeRecord> records) {
        int count = 0;
        if (records == null) return 0;
        for (StocktakeRecord r : records) {
            if (r != null && r.catalogMissing) count++;
        }
        return count;
    }

    /** 1 is XLSX, 2 CSV and 3 plain text. */
    public static String suffixFor(int exportMode) {
        switch (exportMode) {
            case 2:
                return ".csv";
            case 3:
                return ".txt";
            default:
                return ".xlsx";
        }
    }
}
