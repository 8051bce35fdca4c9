/* One row of a stocktake comparison: the archived and the current record, the status and what changed. */
package unnamed;

import java.util.ArrayList;

public final class DiffItem {
    /** new, missing or changed. */
    public String status;
    public StocktakeRecord baseRecord;
    public StocktakeRecord currentRecord;
    public ArrayList<String> changes = new ArrayList<>();

    public DiffItem(String status, StocktakeRecord baseRecord, StocktakeRecord currentRecord) {
        this.status = status;
        this.baseRecord = baseRecord;
        this.currentRecord = currentRecord;
    }
}
