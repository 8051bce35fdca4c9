/*
 * Feeds a RecyclerView with rows that compare a previous and a current record of product batch or
 * stocktake data, with the byte kind choosing one of three row shapes for the adapter's whole
 * life. Kind 0 shows DiffItem rows, kind 1 CloudRoundDiffItem rows, and any other kind
 * RoundDiffItem rows. onCreateViewHolder builds the matching holder, and onBindViewHolder casts
 * both the holder and the item to that kind's types, so the items list may only hold that kind's
 * class. Each row shows a type label, name, barcode, quantities on both sides and the field
 * changes, with empty text or a dash where a side is absent.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hxhapp.CloudProductBatchRoundDiffActivity;
import com.example.hxhapp.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class BatchDiffAdapter extends RecyclerView.Adapter {
    /**
     * Read by all three adapter callbacks. Values 0 and 1 are named cases, and every other value
     * takes the RoundDiffItem path.
     */
    public final byte kind;
    /**
     * Starts empty and is filled from outside. It is the row source for both count and bind, and
     * an element of the wrong class for the kind makes binding throw ClassCastException.
     */
    public final ArrayList items;

    public BatchDiffAdapter(byte kind) {
        this.kind = kind;
        this.items = new ArrayList();
    }

    /**
     * Returns str when it has at least one character, otherwise fallback, and never returns null.
     * For example, (null, "B") gives "B", ("A", "B") gives "A", and (null, null) gives the empty
     * string. A string of spaces counts as non-empty.
     */
    public static String firstNonEmpty(String str, String fallback) {
        String nonNull = nonNull(str);
        if (!nonNull.isEmpty()) {
            return nonNull(str);
        }
        return nonNull(fallback);
    }

    /**
     * Maps null to the empty string, so text views and format arguments never receive null from
     * this helper.
     */
    private static String nonNull(String str) {
        return str == null ? "" : str;
    }

    @Override
    public final int getItemCount() {
        // All three kinds report the same size, so the count is always the items list size.
        switch (this.kind) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.kind) {
            case 0:
                StocktakeDiffViewHolder diffHolder = (StocktakeDiffViewHolder) holder;
                DiffItem diffItem = (DiffItem) this.items.get(i);
                StocktakeRecord currentRecord = diffItem.currentRecord;
                ArrayList changes = diffItem.changes;
                // The current record wins for name, barcode, spec and area. A missing row has only
                // a previous record, so it falls back to that; if both are null, the fields show
                // empty text.
                StocktakeRecord shown = currentRecord != null ? currentRecord : diffItem.baseRecord;
                TextView typeView = diffHolder.typeView;
                String type = diffItem.status;
                View view = diffHolder.itemView;
                Context context = view.getContext();
                // Type values other than new, missing and changed, including null, get the
                // all-items label.
                typeView.setText("new".equals(type) ? context.getString(R.string.check_ui_diff_new) : "missing".equals(type) ? context.getString(R.string.check_ui_diff_missing) : "changed".equals(type) ? context.getString(R.string.check_diff_type_changed) : context.getString(R.string.check_ui_filter_all));
                diffHolder.nameView.setText(shown != null ? shown.productName : "");
                Context labelContext = view.getContext();
                diffHolder.barcodeView.setText(labelContext.getString(R.string.check_java_barcode_label, shown != null ? shown.barcode : ""));
                diffHolder.specAreaView.setText(labelContext.getString(R.string.check_diff_spec_area_value, shown != null ? shown.specification : "", shown != null ? shown.area : ""));
                TextView quantityView = diffHolder.quantityView;
                StocktakeRecord previous = diffItem.baseRecord;
                // A side with no record shows a dash instead of a number. For example, a new row
                // with current quantity 5 shows the dash as previous and 5 as current.
                String previousQuantity = String.valueOf(previous != null ? Integer.valueOf(previous.quantity) : "-");
                StocktakeRecord current = diffItem.currentRecord;
                quantityView.setText(labelContext.getString(R.string.check_diff_qty_range, previousQuantity, String.valueOf(current != null ? Integer.valueOf(current.quantity) : "-")));
                // A null or empty change list shows the none text. Otherwise the change strings
                // are joined into one line after the prefix.
                diffHolder.changesView.setText((changes == null || changes.isEmpty()) ? labelContext.getString(R.string.check_diff_changes_none) : labelContext.getString(R.string.check_diff_changes_prefix, TextUtils.join("；", changes)));
                return;
            case 1:
                CloudRoundDiffViewHolder cloudHolder = (CloudRoundDiffViewHolder) holder;
                CloudRoundDiffItem cloudItem = (CloudRoundDiffItem) this.items.get(i);
                // The cloud path takes its values from activity helpers. pickField chooses between
                // the current and previous maps for single-value fields, while quantity and area
                // print the previous value first and the current value second through mapValue.
                cloudHolder.typeView.setText(TextValues.display(cloudItem.type));
                cloudHolder.nameView.setText(CloudProductBatchRoundDiffActivity.pickField(cloudItem.current, cloudItem.previous, "productName"));
                cloudHolder.barcodeView.setText(cloudHolder.itemView.getContext().getString(R.string.diff_item_barcode, CloudProductBatchRoundDiffActivity.pickField(cloudItem.current, cloudItem.previous, "barcode")));
                cloudHolder.dateView.setText(cloudHolder.itemView.getContext().getString(R.string.diff_item_dates, CloudProductBatchRoundDiffActivity.pickField(cloudItem.current, cloudItem.previous, "manufactureDate"), CloudProductBatchRoundDiffActivity.pickField(cloudItem.current, cloudItem.previous, "expirationDate")));
                cloudHolder.quantityView.setText(cloudHolder.itemView.getContext().getString(R.string.diff_item_quantity, CloudProductBatchRoundDiffActivity.mapValue("quantity", cloudItem.previous), CloudProductBatchRoundDiffActivity.mapValue("quantity", cloudItem.current)));
                cloudHolder.areaView.setText(cloudHolder.itemView.getContext().getString(R.string.diff_item_area, CloudProductBatchRoundDiffActivity.mapValue("area", cloudItem.previous), CloudProductBatchRoundDiffActivity.mapValue("area", cloudItem.current)));
                cloudHolder.changesView.setText(cloudHolder.itemView.getContext().getString(R.string.diff_item_changes, CloudProductBatchRoundDiffActivity.joinChangeLabels(cloudItem.changes)));
                return;
            default:
                RoundDiffViewHolder roundHolder = (RoundDiffViewHolder) holder;
                RoundDiffItem roundItem = (RoundDiffItem) this.items.get(i);
                Context roundContext = roundHolder.itemView.getContext();
                // Unlike the other kinds, current is a BatchRecord read through getters and
                // previous is a ProductBatchPayload read through fields.
                BatchRecord batchRecord = roundItem.current;
                ProductBatchPayload productBatchPayload = roundItem.previous;
                TextView roundTypeView = roundHolder.typeView;
                String roundType = roundItem.type;
                // When the item view has no context, the raw type goes through TextValues.display
                // instead of a string resource.
                roundTypeView.setText(roundContext == null ? TextValues.display(roundType) : "new".equals(roundType) ? roundContext.getString(R.string.round_diff_type_new) : "missing".equals(roundType) ? roundContext.getString(R.string.round_diff_type_missing) : "changed".equals(roundType) ? roundContext.getString(R.string.round_diff_type_changed) : roundContext.getString(R.string.round_diff_type_all));
                // Each text field prefers the current record's value and falls back to the
                // previous one only when the current value is null or empty. For example, an empty
                // current name and a previous name of Milk shows Milk.
                roundHolder.nameView.setText(firstNonEmpty(batchRecord != null ? batchRecord.getProductName() : "", productBatchPayload != null ? productBatchPayload.productName : ""));
                roundHolder.barcodeView.setText(roundContext.getString(R.string.diff_item_barcode, firstNonEmpty(batchRecord != null ? batchRecord.getBarcode() : "", productBatchPayload != null ? productBatchPayload.barcode : "")));
                roundHolder.dateView.setText(roundContext.getString(R.string.diff_item_dates, firstNonEmpty(batchRecord != null ? batchRecord.getManufactureDate() : "", productBatchPayload != null ? productBatchPayload.manufactureDate : ""), firstNonEmpty(batchRecord != null ? batchRecord.getExpirationDate() : "", productBatchPayload != null ? productBatchPayload.expirationDate : "")));
                // Quantity and area show previous first and current second, with a dash for a
                // missing side. An area that is null on a present record shows empty text, not a
                // dash.
                roundHolder.quantityView.setText(roundContext.getString(R.string.diff_item_quantity, productBatchPayload != null ? String.valueOf(productBatchPayload.quantity) : "-", batchRecord != null ? String.valueOf(batchRecord.getQuantity()) : "-"));
                roundHolder.areaView.setText(roundContext.getString(R.string.diff_item_area, productBatchPayload != null ? nonNull(productBatchPayload.area) : "-", batchRecord != null ? nonNull(batchRecord.getArea()) : "-"));
                ArrayList roundChanges = roundItem.changes;
                String changesText;
                // Each change is written as field(old -> new) after the prefix. For example,
                // quantity going from 3 to 5 and area going from A to B gives the prefix, then
                // quantity(3 -> 5), the separator, then area(A -> B).
                if (roundChanges != null && !roundChanges.isEmpty()) {
                    String string = roundContext.getString(R.string.round_diff_changes);
                    StringBuilder sb = new StringBuilder(string);
                    Iterator it = roundItem.changes.iterator();
                    while (it.hasNext()) {
                        FieldChange fieldChange = (FieldChange) it.next();
                        // Separator only between entries, not after the prefix
                        if (sb.length() > string.length()) {
                            sb.append("；");
                        }
                        sb.append(fieldChange.field);
                        sb.append("(");
                        sb.append(fieldChange.oldValue);
                        sb.append(" -> ");
                        sb.append(fieldChange.newValue);
                        sb.append(")");
                    }
                    changesText = sb.toString();
                } else {
                    changesText = roundContext.getString(R.string.round_diff_changes_none);
                }
                roundHolder.changesView.setText(changesText);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Kind 1 and the default share one layout and the same view ids but build different holder
        // classes, which is what each kind's cast in onBindViewHolder expects.
        switch (this.kind) {
            case 0:
                // Views are looked up once per holder and kept in its fields, so each bind only
                // sets text.
                StocktakeDiffViewHolder diffHolder = new StocktakeDiffViewHolder(ErrorFactory.inflate(viewGroup, R.layout.check_item_batch_diff, viewGroup, false));
                diffHolder.typeView = (TextView) diffHolder.itemView.findViewById(R.id.check_diff_type);
                diffHolder.nameView = (TextView) diffHolder.itemView.findViewById(R.id.check_diff_name);
                diffHolder.barcodeView = (TextView) diffHolder.itemView.findViewById(R.id.check_diff_barcode);
                diffHolder.specAreaView = (TextView) diffHolder.itemView.findViewById(R.id.check_diff_spec_area);
                diffHolder.quantityView = (TextView) diffHolder.itemView.findViewById(R.id.check_diff_quantity);
                diffHolder.changesView = (TextView) diffHolder.itemView.findViewById(R.id.check_diff_changes);
                return diffHolder;
            case 1:
                CloudRoundDiffViewHolder cloudHolder = new CloudRoundDiffViewHolder(ErrorFactory.inflate(viewGroup, R.layout.item_product_batch_round_diff, viewGroup, false));
                cloudHolder.typeView = (TextView) cloudHolder.itemView.findViewById(R.id.diff_type);
                cloudHolder.nameView = (TextView) cloudHolder.itemView.findViewById(R.id.diff_name);
                cloudHolder.barcodeView = (TextView) cloudHolder.itemView.findViewById(R.id.diff_barcode);
                cloudHolder.dateView = (TextView) cloudHolder.itemView.findViewById(R.id.diff_date);
                cloudHolder.quantityView = (TextView) cloudHolder.itemView.findViewById(R.id.diff_quantity);
                cloudHolder.areaView = (TextView) cloudHolder.itemView.findViewById(R.id.diff_area);
                cloudHolder.changesView = (TextView) cloudHolder.itemView.findViewById(R.id.diff_changes);
                return cloudHolder;
            default:
                RoundDiffViewHolder roundHolder = new RoundDiffViewHolder(ErrorFactory.inflate(viewGroup, R.layout.item_product_batch_round_diff, viewGroup, false));
                roundHolder.typeView = (TextView) roundHolder.itemView.findViewById(R.id.diff_type);
                roundHolder.nameView = (TextView) roundHolder.itemView.findViewById(R.id.diff_name);
                roundHolder.barcodeView = (TextView) roundHolder.itemView.findViewById(R.id.diff_barcode);
                roundHolder.dateView = (TextView) roundHolder.itemView.findViewById(R.id.diff_date);
                roundHolder.quantityView = (TextView) roundHolder.itemView.findViewById(R.id.diff_quantity);
                roundHolder.areaView = (TextView) roundHolder.itemView.findViewById(R.id.diff_area);
                roundHolder.changesView = (TextView) roundHolder.itemView.findViewById(R.id.diff_changes);
                return roundHolder;
        }
    }
}
