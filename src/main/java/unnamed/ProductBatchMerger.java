/*
 * Merging of duplicate batches: the duplicate key and the merge of two rows are EntryMerger's
 * (rows are BatchRecords); mergeAreas joins two area lists, keeping each area once in order.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class ProductBatchMerger {
    private ProductBatchMerger() {}

    public static String buildDedupKey(ProductBatch entry, String teamId) {
        return EntryMerger.buildDedupKey((BatchRecord) entry, teamId);
    }

    public static ProductBatch mergeEntries(ProductBatch existing, ProductBatch incoming) {
        return EntryMerger.mergeEntries((BatchRecord) existing, (BatchRecord) incoming);
    }

    public static String mergeAreas(String first, String second) {
        LinkedHashSet<String> areas = new LinkedHashSet<>();
        for (String text : new String[]{first, second}) {
            if (text == null) continue;
            for (String part : text.split("[,，、]")) {
                if (!part.trim().isEmpty()) areas.add(part.trim());
            }
        }
        return String.join(",", areas);
    }
}
