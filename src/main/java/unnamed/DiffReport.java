/* The comparison of an archived stocktake with the current records, and its counts. */
package unnamed;

import java.util.ArrayList;

public final class DiffReport {
    public ArchiveEntry snapshot;
    public final ArrayList<DiffItem> items = new ArrayList<>();
    public int newCount;
    public int missingCount;
    public int changedCount;
}
