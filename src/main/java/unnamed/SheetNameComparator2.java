/* Orders xl/worksheets/sheetN.xml entry names by N for the product import (sheet2 before sheet10). */
package unnamed;

import java.util.Comparator;

public final class SheetNameComparator2 implements Comparator<String> {
    @Override
    public int compare(String a, String b) {
        return Long.compare(SheetNameComparator.number(a), SheetNameComparator.number(b));
    }
}
