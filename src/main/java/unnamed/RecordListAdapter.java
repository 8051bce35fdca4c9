/*
 * RecyclerView adapter with two layouts chosen by constructor: a product-batch list bound for
 * SearchActivity, and a retail order list with formatted amounts and status badges. The fields are
 * shared between modes, so their meaning and runtime type depend on mode, and every method
 * switches on mode before casting. Row listeners are built on each bind and hold the adapter and
 * that row's record.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.R;
import com.example.hxhapp.SearchActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public final class RecordListAdapter extends RecyclerView.Adapter {
    /**
     * 0 for the batch list, any other value for the order list; set only by the constructors.
     */
    public final byte mode;
    /**
     * In mode 0 this is the batch record list, which no constructor sets, so it starts null; in
     * mode 1 it is the DecimalFormat used for amounts.
     */
    public Object itemsOrFormat;
    /**
     * The SearchActivity used as the inflation context in mode 0, or the list of Order rows in
     * mode 1.
     */
    public final Object contextOrOrders;
    /**
     * The product-batch DAO obtained in mode 0; left null in mode 1.
     */
    public Object dao;

    public RecordListAdapter() {
        this.mode = 1;
        // Two fixed decimals, so an amount of 3.5 shows as 3.50.
        this.itemsOrFormat = new DecimalFormat("0.00");
        this.contextOrOrders = new ArrayList();
    }

    public RecordListAdapter(SearchActivity searchActivity) {
        this.mode = 0;
        this.contextOrOrders = searchActivity;
        this.dao = AppDatabase.getInstance(searchActivity).getProductBatchDao();
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                List list = (List) this.itemsOrFormat;
                // A null batch list counts as empty rather than throwing.
                if (list != null) {
                    return list.size();
                }
                return 0;
            default:
                return ((ArrayList) this.contextOrOrders).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.mode) {
            case 0:
                CheckBoxViewHolder batchHolder = (CheckBoxViewHolder) viewHolder;
                // The position must be within the batch list, and the cast assumes the holder came
                // from onCreateViewHolder in the same mode.
                BatchRecord batchRecord = (BatchRecord) ((List) this.itemsOrFormat).get(position);
                batchHolder.barcode.setText(batchRecord.getBarcode());
                batchHolder.productName.setText(batchRecord.getProductName());
                batchHolder.manufactureDate.setText(batchRecord.getManufactureDate());
                // Shelf life and its unit are joined without a separator, so 12 with a unit "M"
                // gives "12M".
                batchHolder.shelfLife.setText(batchRecord.getShelfLife() + batchRecord.getShelfLifeUnit());
                batchHolder.expirationDate.setText(batchRecord.getExpirationDate());
                batchHolder.returnable.setText(batchRecord.getReturnable());
                batchHolder.quantity.setText(String.valueOf(batchRecord.getQuantity()));
                CompoundButton compoundButton = batchHolder.checkbox;
                // The old listener is removed before setChecked, so restoring a recycled row's
                // state does not fire the listener left from the previously bound record.
                compoundButton.setOnCheckedChangeListener(null);
                compoundButton.setChecked(batchRecord.isChecked());
                // A fresh listener on each bind ties the checkbox and the delete button to this
                // row's record.
                compoundButton.setOnCheckedChangeListener(new CheckChangeListener(this, batchRecord, (byte) 1));
                batchHolder.deleteButton.setOnClickListener(new ActionClickListener3(this, batchRecord, (byte) 0));
                return;
            default:
                OrderViewHolder orderHolder = (OrderViewHolder) viewHolder;
                Order order = (Order) ((ArrayList) this.contextOrOrders).get(position);
                orderHolder.orderNo.setText(order.orderNo);
                // The amount gets the yuan sign and two decimals, so 12 becomes ￥12.00.
                orderHolder.amount.setText("￥" + ((DecimalFormat) this.itemsOrFormat).format(order.amount));
                orderHolder.meta.setText(order.metaPrefix + "  ·  " + order.metaSuffix);
                TextView summaryView = orderHolder.summary;
                View itemView = orderHolder.itemView;
                summaryView.setText(itemView.getContext().getString(R.string.check_order_summary, order.summaryHead, order.summaryTail));
                TextView statusView = orderHolder.status;
                String status = order.status;
                // VOIDED and REVERSED get their own text and tint; any other status, including
                // null, shows as normal.
                if ("VOIDED".equals(status)) {
                    statusView.setText(statusView.getContext().getString(R.string.check_order_status_voided_badge));
                    statusView.setBackgroundTintList(ColorStateList.valueOf(statusView.getResources().getColor(R.color.check_error, null)));
                } else if ("REVERSED".equals(status)) {
                    statusView.setText(statusView.getContext().getString(R.string.check_order_status_reversed_badge));
                    statusView.setBackgroundTintList(ColorStateList.valueOf(statusView.getResources().getColor(R.color.check_warning, null)));
                } else {
                    statusView.setText(statusView.getContext().getString(R.string.check_ui_status_normal));
                    statusView.setBackgroundTintList(ColorStateList.valueOf(statusView.getResources().getColor(R.color.check_success, null)));
                }
                String note = order.note;
                TextView noteView = orderHolder.note;
                // A blank or whitespace-only note is hidden with GONE (8); otherwise it is shown
                // as VISIBLE (0) with trimmed text.
                if (note != null && !note.trim().isEmpty()) {
                    noteView.setVisibility(0);
                    noteView.setText(itemView.getContext().getString(R.string.check_order_note_prefix, note.trim()));
                } else {
                    noteView.setVisibility(8);
                }
                // The listener is set again on every bind so a recycled row's click refers to the
                // order it now shows.
                itemView.setOnClickListener(new ClickActionListener4(this, order, (byte) 15));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.mode) {
            case 0:
                // Mode 0 inflates from the SearchActivity's context; mode 1 goes through
                // ErrorFactory.inflate with the parent.
                View batchView = LayoutInflater.from((SearchActivity) this.contextOrOrders).inflate(R.layout.product_batch_item1, viewGroup, false);
                CheckBoxViewHolder checkBoxViewHolder = new CheckBoxViewHolder(batchView);
                checkBoxViewHolder.barcode = (TextView) batchView.findViewById(R.id.tv_barcode);
                checkBoxViewHolder.productName = (TextView) batchView.findViewById(R.id.tv_product_name);
                checkBoxViewHolder.manufactureDate = (TextView) batchView.findViewById(R.id.tv_manufacture_date);
                checkBoxViewHolder.shelfLife = (TextView) batchView.findViewById(R.id.tv_shelf_life);
                checkBoxViewHolder.expirationDate = (TextView) batchView.findViewById(R.id.tv_expiration_date);
                checkBoxViewHolder.returnable = (TextView) batchView.findViewById(R.id.tv_returnable);
                checkBoxViewHolder.quantity = (TextView) batchView.findViewById(R.id.tv_quantity);
                checkBoxViewHolder.deleteButton = batchView.findViewById(R.id.btn_delete);
                ImageView expirationStatus = (ImageView) batchView.findViewById(R.id.iv_expiration_status);
                checkBoxViewHolder.checkbox = (CheckBox) batchView.findViewById(R.id.checkbox);
                return checkBoxViewHolder;
            default:
                View orderView = ErrorFactory.inflate(viewGroup, R.layout.check_item_retail_order_record, viewGroup, false);
                OrderViewHolder orderViewHolder = new OrderViewHolder(orderView);
                orderViewHolder.orderNo = (TextView) orderView.findViewById(R.id.check_tv_order_no);
                orderViewHolder.amount = (TextView) orderView.findViewById(R.id.check_tv_order_amount);
                orderViewHolder.status = (TextView) orderView.findViewById(R.id.check_tv_order_status);
                orderViewHolder.meta = (TextView) orderView.findViewById(R.id.check_tv_order_meta);
                orderViewHolder.summary = (TextView) orderView.findViewById(R.id.check_tv_order_summary);
                orderViewHolder.note = (TextView) orderView.findViewById(R.id.check_tv_order_note);
                return orderViewHolder;
        }
    }
}
