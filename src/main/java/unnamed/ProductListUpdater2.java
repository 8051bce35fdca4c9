/*
 * Result callback that turns a response map into screen state. On success it clears the loading
 * flag, converts the records list into WatchItem objects, replaces or appends them to the
 * product state depending on appendMode, and then writes page size, total, more-pages flag,
 * snapshot label and snapshot options. On error it clears the loading flag and stores the message,
 * or a resource fallback when the message is null.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import kotlin.collections.EmptyList;

/**
 * Callback that stores a page of product records and the snapshot options into state.
 */
public final class ProductListUpdater2 implements ResultCallback3 {
    /**
     * True appends the parsed page after the current product list; false replaces the list with
     * it.
     */
    public final boolean appendMode;
    public final MutableValue errorState;
    public final MutableValue hasMoreState;
    public final MutableValue labelState;
    public final MutableValue loadingState;
    public final Context context;
    public final MutableValue totalState;
    public final MutableValue snapshotsState;
    public final MutableValue pageSizeState;
    public final MutableValue productsState;
    public final int pageSize;

    public ProductListUpdater2(
        boolean appendMode,
        int pageSize,
        MutableValue loadingState,
        MutableValue productsState,
        MutableValue pageSizeState,
        MutableValue totalState,
        MutableValue hasMoreState,
        MutableValue labelState,
        MutableValue snapshotsState,
        Context context,
        MutableValue errorState
    ) {
        this.appendMode = appendMode;
        this.pageSize = pageSize;
        this.loadingState = loadingState;
        this.productsState = productsState;
        this.pageSizeState = pageSizeState;
        this.totalState = totalState;
        this.hasMoreState = hasMoreState;
        this.labelState = labelState;
        this.snapshotsState = snapshotsState;
        this.context = context;
        this.errorState = errorState;
    }

    @Override
    public final void onResult(Map map) {
        // Cleared first, so the flag is already off even if parsing below throws.
        loadingState.setValue(false);

        // A null map or a records value that is not a List gives an empty page; in append mode
        // that leaves the product list as it was.
        Object records = map != null ? map.get("records") : null;
        List<Map> recordList = records instanceof List ? (List) records : null;
        List<Map> sourceRecords = recordList != null ? recordList : EmptyList.INSTANCE;

        List<WatchItem> products = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault((Iterable) sourceRecords, 10));
        // Each element must be a Map or the loop throws ClassCastException; missing or null fields
        // become empty strings and others go through toString, so a numeric quantity 5 becomes
        // "5".
        for (Map item : sourceRecords) {
            Object nameValue = item.get("productName");
            String name = nameValue != null ? nameValue.toString() : null;
            if (name == null) {
                name = "";
            }
            Object barcodeValue = item.get("barcode");
            String barcode = barcodeValue != null ? barcodeValue.toString() : null;
            if (barcode == null) {
                barcode = "";
            }
            Object manufactureValue = item.get("manufactureDate");
            String manufactureDate = manufactureValue != null ? manufactureValue.toString() : null;
            if (manufactureDate == null) {
                manufactureDate = "";
            }
            Object expirationValue = item.get("expirationDate");
            String expirationDate = expirationValue != null ? expirationValue.toString() : null;
            if (expirationDate == null) {
                expirationDate = "";
            }
            Object quantityValue = item.get("quantity");
            String quantity = quantityValue != null ? quantityValue.toString() : null;
            if (quantity == null) {
                quantity = "";
            }
            Object areaValue = item.get("area");
            String area = areaValue != null ? areaValue.toString() : null;
            if (area == null) {
                area = "";
            }
            products.add(new WatchItem(name, barcode, manufactureDate, expirationDate, quantity, area));
        }

        // E.g. 20 products already held plus a page of 20 gives 40 in append mode, and 20
        // otherwise.
        List<WatchItem> nextProducts = appendMode
            ? CollectionUtils.plus((Collection) productsState.getValue(), products)
            : products;
        productsState.setValue(nextProducts);

        // Set page size to the requested value
        pageSizeState.setValue(pageSize);

        Object total = map != null ? map.get("total") : null;
        Number totalValue = total instanceof Number ? (Number) total : null;
        // A numeric total is truncated by intValue, e.g. 12.7 gives 12; without one the count of
        // this page alone is used, not the accumulated list, so appending 5 rows to 20 stores 5.
        totalState.setValue(totalValue != null ? totalValue.intValue() : products.size());
        // Only a value equal to Boolean true sets the flag; a missing key or a null map leaves it
        // false.
        boolean hasMore = map != null && Objects2.areEqual(map.get("hasMore"), true);
        hasMoreState.setValue(hasMore);

        Object snapshotValue = map != null ? map.get("snapshot") : null;
        Map snapshot = snapshotValue instanceof Map ? (Map) snapshotValue : null;
        // The label comes from the nested snapshot map and falls back to an empty string when that
        // map or its label is missing.
        Object snapshotLabelValue = snapshot != null ? snapshot.get("label") : null;
        String snapshotLabel = snapshotLabelValue != null ? snapshotLabelValue.toString() : null;
        if (snapshotLabel == null) {
            snapshotLabel = "";
        }
        labelState.setValue(snapshotLabel);

        // Snapshot options are always replaced, even in append mode; a missing or non-list value
        // gives an empty list.
        Object snapshots = map != null ? map.get("snapshots") : null;
        List<Map> snapshotList = snapshots instanceof List ? (List) snapshots : null;
        List<Map> sourceSnapshots = snapshotList != null ? snapshotList : EmptyList.INSTANCE;

        List<SnapshotOption> options = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault((Iterable) sourceSnapshots, 10));
        for (Map item : sourceSnapshots) {
            Object idValue = item.get("snapshotId");
            String snapshotId = idValue != null ? idValue.toString() : null;
            if (snapshotId == null) {
                snapshotId = "";
            }
            Object labelValue = item.get("label");
            String label = labelValue != null ? labelValue.toString() : null;
            if (label == null) {
                label = "";
            }
            options.add(new SnapshotOption(snapshotId, label));
        }
        snapshotsState.setValue(options);
    }

    @Override
    public final void onError(String message) {
        loadingState.setValue(false);
        // Products and the other state stay as they were; only the loading and error values
        // change.
        errorState.setValue(message != null ? message : context.getString(R.string.legacy_watch_browse_failed));
    }
}
