/* Groups stocktake records by barcode and merges a group into the record that stays. */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BarcodeGrouping {

    /** Records by trimmed barcode, in first-seen order; records without a barcode are left out. */
    public static Map<String, List<StocktakeRecord>> groupByBarcode(List<StocktakeRecord> records) {
        Map<String, List<StocktakeRecord>> groups = new LinkedHashMap<>();
        for (StocktakeRecord r : records) {
            if (r == null || r.barcode == null || r.barcode.trim().isEmpty()) continue;
            groups.computeIfAbsent(r.barcode.trim(), k -> new java.util.ArrayList<>()).add(r);
        }
        return groups;
    }

    /**
     * The record with the lowest id stays; with accumulate its quantity becomes the group's sum,
     * else it takes the latest saved quantity. Name, specification and area fill in from the
     * others where it has none.
     */
    public static StocktakeRecord pickPrimary(List<StocktakeRecord> group, boolean accumulate) {
        StocktakeRecord primary = group.get(0);
        StocktakeRecord latest = group.get(0);
        for (StocktakeRecord r : group) {
            if (r.id < primary.id) primary = r;
            if (r.saveTime != null && (latest.saveTime == null || r.saveTime.compareTo(latest.saveTime) > 0)) latest = r;
        }
        int total = 0;
        for (StocktakeRecord r : group) {
            total += r.quantity;
            if (isEmpty(primary.productName)) primary.productName = r.productName;
            if (isEmpty(primary.specification)) primary.specification = r.specification;
            if (isEmpty(primary.area)) primary.area = r.area;
        }
        primary.quantity = accumulate ? total : latest.quantity;
        if (latest.saveTime != null) primary.saveTime = latest.saveTime;
        return primary;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
