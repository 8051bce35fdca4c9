/* Shows the loaded records, unless a newer load has started since. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ProductLoadCallback implements ValueProducer {
    public final byte kind;
    public final BarcodeCheckFragment fragment;
    public final int queryId;

    public ProductLoadCallback(byte kind, BarcodeCheckFragment fragment, int queryId) {
        this.kind = kind;
        this.fragment = fragment;
        this.queryId = queryId;
    }

    @Override
    public void onSuccess(Object value) {
        // queryId holds the counter's value from when this load began. If a later load started,
        // say load 5 while this is load 4, then 4 ≠ 5 and the stale result is dropped.
        if (queryId != fragment.queryCounter.get() || fragment.productAdapter == null) return;
        // Null becomes an empty list; otherwise the items are copied into a new ArrayList before
        // they reach the adapter.
        fragment.productAdapter.setItems(value == null ? new ArrayList() : new ArrayList((List) value));
    }
}
