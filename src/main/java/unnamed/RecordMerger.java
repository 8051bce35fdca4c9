/*
 * Folds the stocktake records of one barcode into one: it keeps the first record's id and takes
 * the other fields from the last (newest) record; its quantity is the sum of all of them when
 * accumulating, else the newest record's quantity.
 */
package unnamed;

import java.util.List;

public final class RecordMerger {
    private RecordMerger() {
    }

    public static StocktakeRecord merge(List<StocktakeRecord> records, boolean accumulate) {
        StocktakeRecord first = records.get(0);
        StocktakeRecord last = records.get(records.size() - 1);
        int quantity = 0;
        for (StocktakeRecord r : records) {
            quantity += r.quantity;
        }
        StocktakeRecord merged = new StocktakeRecord(accumulate ? quantity : last.quantity, last.barcode, last.productName, last.specification, last.area, last.saveTime);
        merged.id = first.id;
        merged.catalogMissing = last.catalogMissing;
        return merged;
    }
}
