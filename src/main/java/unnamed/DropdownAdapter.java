/*
 * Serves three different lists from one RecyclerView adapter, picked by the viewType byte. Value 0
 * shows MainActivity's barcode suggestions, 1 shows its name suggestions, and any other value
 * shows EventLogActivity's log items. getItemCount, onCreateViewHolder and onBindViewHolder all
 * switch on the same byte, so list, layout and holder class always agree. host must be
 * MainActivity for 0 and 1 and EventLogActivity otherwise, or the casts throw ClassCastException.
 * Row clicks go to ClickActionListener4 with this adapter, the bound item and tag byte 6, 7 or 3.
 */
package unnamed;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hxhapp.EventLogActivity;
import com.example.hxhapp.MainActivity;
import com.example.hxhapp.R;

import java.time.Instant;
import java.util.Map;

public final class DropdownAdapter extends RecyclerView.Adapter {
    /**
     * Fixed at construction, this chooses the whole list being shown. getItemViewType is not
     * overridden, so every row in one adapter uses the same layout.
     */
    public final byte viewType;
    public final BaseActivity host;

    public DropdownAdapter(BaseActivity baseActivity, byte type) {
        super();
        this.viewType = type;
        this.host = baseActivity;
    }

    /**
     * The count is read live from the host's list on every call, so the host must notify the
     * adapter whenever that list changes.
     */
    @Override
    public final int getItemCount() {
        byte type = this.viewType;
        BaseActivity baseActivity = this.host;
        switch (type) {
            case 0:
                return ((MainActivity) baseActivity).barcodeSuggestions.size();
            case 1:
                return ((MainActivity) this.host).nameSuggestions.size();
            default:
                return ((EventLogActivity) this.host).logItems.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        byte type = this.viewType;
        BaseActivity baseActivity = this.host;
        switch (type) {
            case 0:
                BarcodeViewHolder barcodeViewHolder = (BarcodeViewHolder) holder;
                MainActivity mainActivity = (MainActivity) baseActivity;
                // RecyclerView passes i within 0..size-1 of the same barcodeSuggestions list
                // counted in getItemCount.
                final BarcodeItem barcode = (BarcodeItem) mainActivity.barcodeSuggestions.get(i);
                TextView barcodeText = barcodeViewHolder.nameView;
                TextView barcodeNote = barcodeViewHolder.noteView;
                // highlightMatch receives both the barcode text and the query that matched it, so
                // the row can mark the matching part.
                barcodeText.setText(MainActivity.highlightMatch(mainActivity, barcode.barcode, barcode.query));
                String note = barcode.note;
                // A null note, or one that is only whitespace, hides the note view (View.GONE is
                // 8). Otherwise the view is made visible (0) again, which recycled rows need.
                if (note == null || note.trim().isEmpty()) {
                    barcodeNote.setVisibility(8);
                } else {
                    barcodeNote.setVisibility(0);
                    barcodeNote.setText(note);
                }
                // Tag 6 marks a barcode-row click. The listener gets this adapter and the
                // BarcodeItem bound at this position.
                barcodeViewHolder.itemView.setOnClickListener(new ClickActionListener4(this, barcode, (byte) 6));
                break;
            case 1:
                DropdownViewHolder dropdownViewHolder = (DropdownViewHolder) holder;
                MainActivity mainActivity2 = (MainActivity) baseActivity;
                final NameItem nameItem = (NameItem) mainActivity2.nameSuggestions.get(i);
                dropdownViewHolder.nameView.setText(MainActivity.highlightMatch(mainActivity2, nameItem.product.name, nameItem.query));
                String barcode2 = nameItem.product.barcode;
                // A null or empty barcode shows the fixed label "无条码". Otherwise "条码 " is prefixed
                // to the barcode through InputTextHelper.concat.
                dropdownViewHolder.barcodeView.setText(TextUtils.isEmpty(barcode2) ? "无条码" : InputTextHelper.concat("条码 ", barcode2));
                dropdownViewHolder.itemView.setOnClickListener(new ClickActionListener4(this, nameItem, (byte) 7));
                break;
            default:
                EventLogViewHolder eventLogViewHolder = (EventLogViewHolder) holder;
                TextView timeView = eventLogViewHolder.timeView;
                TextView actionTextView = eventLogViewHolder.actionView;
                TextView productNameTextView = eventLogViewHolder.summaryView;
                TextView detailView = eventLogViewHolder.detailView;
                TextView expiryTextView = eventLogViewHolder.expiryView;
                final TextView deliveryStatusTextView = eventLogViewHolder.statusView;
                EventLogActivity eventLogActivity = (EventLogActivity) baseActivity;
                final Map<String, Object> item = (Map) eventLogActivity.logItems.get(i);
                // Any currentTab other than "product", including null, falls to the notification
                // layout, because "product".equals(null) is false.
                if ("product".equals(eventLogActivity.currentTab)) {
                    timeView.setText(EventLogActivity.formatDateTime(EventLogActivity.getStringField("processedAt", item)));
                    actionTextView.setText(eventLogActivity.actionLabel(item));
                    int actionColor;
                    // Tombstone purge rows always use the secondary text colour, whatever their
                    // action field holds.
                    if (EventLogActivity.getBooleanField("isTombstonePurge", item)) {
                        actionColor = eventLogActivity.getColor(R.color.text_secondary);
                    } else {
                        int actionIndex;
                        // The action string goes to an index and then to a colour. For example,
                        // "delete" gives 1 and then feedback_error, while an unrecognised action
                        // gives -1 and then primary_text.
                        switch (EventLogActivity.getStringField("action", item)) {
                            case "softDelete":
                                actionIndex = 3;
                                break;
                            case "delete":
                                actionIndex = 1;
                                break;
                            case "update":
                                actionIndex = 2;
                                break;
                            case "create":
                                actionIndex = 0;
                                break;
                            default:
                                actionIndex = -1;
                                break;
                        }
                        switch (actionIndex) {
                            case 0:
                                actionColor = eventLogActivity.getColor(R.color.status_normal_text);
                                break;
                            case 1:
                                actionColor = eventLogActivity.getColor(R.color.feedback_error);
                                break;
                            case 2:
                                actionColor = eventLogActivity.getColor(R.color.action_blue);
                                break;
                            case 3:
                                actionColor = eventLogActivity.getColor(R.color.status_expiring_text);
                                break;
                            default:
                                actionColor = eventLogActivity.getColor(R.color.primary_text);
                                break;
                        }
                    }
                    actionTextView.setTextColor(actionColor);
                    String productName = EventLogActivity.getStringField("productName", item);
                    if (productName.isEmpty()) {
                        productName = eventLogActivity.getString(R.string.event_log_unknown_product);
                    }
                    String quantity = EventLogActivity.getStringField("quantity", item);
                    // A non-empty quantity is joined to the product name with the " ×" separator
                    // through HttpStatusMapper.join. An empty quantity shows the name alone.
                    productNameTextView.setText(!quantity.isEmpty() ? HttpStatusMapper.join(productName, " \u00d7", quantity) : productName);
                    // The detail line starts with the operator label and appends " · area" and " ·
                    // barcode" only when each is non-empty. Operator "A", an empty area and
                    // barcode "123" give "A · 123".
                    StringBuilder area = new StringBuilder();
                    area.append(eventLogActivity.operatorLabel(item));
                    String area2 = EventLogActivity.getStringField("area", item);
                    if (!area2.isEmpty()) {
                        area.append(" · ").append(area2);
                    }
                    String barcode3 = EventLogActivity.getStringField("barcode", item);
                    if (!barcode3.isEmpty()) {
                        area.append(" · ").append(barcode3);
                    }
                    detailView.setText(area.toString());
                    String distributionLabel = EventLogActivity.getStringField("expirationDate", item);
                    // The same raw expirationDate string is formatted for the text and passed to
                    // expiryColor for the colour.
                    expiryTextView.setText(eventLogActivity.getString(R.string.event_log_lbl_expiration_date_short) + " " + eventLogActivity.formatExpiry(distributionLabel));
                    expiryTextView.setTextColor(eventLogActivity.expiryColor(distributionLabel));
                    // Product rows hide the status view. The notification branch makes it visible
                    // again, which recycled holders need.
                    deliveryStatusTextView.setVisibility(8);
                } else {
                    // Notification rows use createdAt for the time, where product rows use
                    // processedAt.
                    timeView.setText(EventLogActivity.formatDateTime(EventLogActivity.getStringField("createdAt", item)));
                    String notifType = EventLogActivity.getStringField("notificationType", item);
                    int typeIndex;
                    // Known notification types are replaced with localized labels. The second
                    // switch has no default, so an unknown type is shown as its raw string.
                    switch (notifType) {
                        case "product_batch_deleted":
                            typeIndex = 0;
                            break;
                        case "team_info_changed":
                            typeIndex = 1;
                            break;
                        case "team_member_changed":
                            typeIndex = 4;
                            break;
                        case "product_batch_changed":
                            typeIndex = 3;
                            break;
                        case "team_member_left":
                            typeIndex = 2;
                            break;
                        default:
                            typeIndex = -1;
                            break;
                    }
                    switch (typeIndex) {
                        case 0:
                            notifType = eventLogActivity.getString(R.string.event_log_type_product_batch_deleted);
                            break;
                        case 1:
                            notifType = eventLogActivity.getString(R.string.event_log_type_team_info_changed);
                            break;
                        case 2:
                            notifType = eventLogActivity.getString(R.string.event_log_type_team_member_left);
                            break;
                        case 3:
                            notifType = eventLogActivity.getString(R.string.event_log_type_product_batch_changed);
                            break;
                        case 4:
                            notifType = eventLogActivity.getString(R.string.event_log_type_team_member_changed);
                            break;
                    }
                    actionTextView.setText(notifType);
                    actionTextView.setTextColor(eventLogActivity.getColor(R.color.primary_text));
                    String productName2 = EventLogActivity.getStringField("sourceUserName", item);
                    if (productName2.isEmpty()) {
                        productName2 = eventLogActivity.getString(R.string.event_log_unknown_operator);
                    }
                    String userName = EventLogActivity.getStringField("targetUserName", item);
                    String userId = EventLogActivity.getStringField("targetUserId", item);
                    // The target prefers targetUserName, then targetUserId, and falls back to the
                    // event_log_target_all string when both are empty.
                    String target = userName.isEmpty() ? !userId.isEmpty() ? userId : eventLogActivity.getString(R.string.event_log_target_all) : userName;
                    productNameTextView.setText(productName2 + " → " + target);
                    String productName3 = EventLogActivity.getStringField("productName", item);
                    String offset = EventLogActivity.getStringField("operation", item);
                    int operationIndex;
                    // The operation is translated the same way. An unrecognised operation, index
                    // -1, is displayed unchanged.
                    switch (offset) {
                        case "join":
                            operationIndex = 3;
                            break;
                        case "update":
                            operationIndex = 2;
                            break;
                        case "create":
                            operationIndex = 0;
                            break;
                        case "delete":
                            operationIndex = 1;
                            break;
                        default:
                            operationIndex = -1;
                            break;
                    }
                    switch (operationIndex) {
                        case 0:
                            offset = eventLogActivity.getString(R.string.event_log_action_create);
                            break;
                        case 1:
                            offset = eventLogActivity.getString(R.string.event_log_action_delete);
                            break;
                        case 2:
                            offset = eventLogActivity.getString(R.string.event_log_action_update);
                            break;
                        case 3:
                            offset = eventLogActivity.getString(R.string.event_log_action_join);
                            break;
                    }
                    // An empty product name becomes "-", so the detail always reads "name ·
                    // operation".
                    if (productName3.isEmpty()) {
                        productName3 = "-";
                    }
                    detailView.setText(productName3 + " · " + offset);
                    String distributionLabel2 = EventLogActivity.getStringField("expirationDate", item);
                    expiryTextView.setText(eventLogActivity.getString(R.string.event_log_lbl_expiration_date_short) + " " + eventLogActivity.formatExpiry(distributionLabel2));
                    expiryTextView.setTextColor(eventLogActivity.expiryColor(distributionLabel2));
                    deliveryStatusTextView.setVisibility(0);
                    deliveryStatusTextView.setText(eventLogActivity.getString(R.string.event_log_lbl_status) + "：" + eventLogActivity.statusLabel(item));
                    int statusColor;
                    // A delivered row gets the normal colour. An undelivered row gets the error
                    // colour only when expiresAt parses as an ISO-8601 instant before now. Future,
                    // empty or unparseable values, such as text without an offset that makes
                    // Instant.parse throw, all get the expiring colour.
                    if (EventLogActivity.getBooleanField("isDelivered", item)) {
                        statusColor = eventLogActivity.getColor(R.color.status_normal_text);
                    } else {
                        String expiresAt = EventLogActivity.getStringField("expiresAt", item);
                        if (!expiresAt.isEmpty()) {
                            try {
                                if (Instant.parse(expiresAt).isBefore(Instant.now())) {
                                    statusColor = eventLogActivity.getColor(R.color.feedback_error);
                                } else {
                                    statusColor = eventLogActivity.getColor(R.color.status_expiring_text);
                                }
                            } catch (Exception unused) {
                                statusColor = eventLogActivity.getColor(R.color.status_expiring_text);
                            }
                        } else {
                            statusColor = eventLogActivity.getColor(R.color.status_expiring_text);
                        }
                    }
                    deliveryStatusTextView.setTextColor(statusColor);
                }
                // Tag 3 marks an event-log click and passes the row's map to the listener. This
                // line runs for both tabs.
                eventLogViewHolder.itemView.setOnClickListener(new ClickActionListener4(this, item, (byte) 3));
                break;
        }
    }

    /**
     * The platform's view-type argument i is ignored, and the layout comes from this.viewType.
     * Views are inflated with attachToRoot false, as RecyclerView requires.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                return new BarcodeViewHolder(ErrorFactory.inflate(viewGroup, R.layout.item_fuzzy_barcode_dropdown, viewGroup, false));
            case 1:
                return new DropdownViewHolder(ErrorFactory.inflate(viewGroup, R.layout.item_fuzzy_name_dropdown, viewGroup, false));
            default:
                return new EventLogViewHolder(ErrorFactory.inflate(viewGroup, R.layout.item_event_log, viewGroup, false));
        }
    }
}
