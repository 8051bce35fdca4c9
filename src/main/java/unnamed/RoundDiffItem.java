/* One row of a local round comparison: the round's payload, the current batch, the type and the field changes. */
package unnamed;

import java.util.ArrayList;

public final class RoundDiffItem {
    public String type;
    public ProductBatchPayload previous;
    public BatchRecord current;
    public ArrayList<FieldChange> changes = new ArrayList<>();
}
