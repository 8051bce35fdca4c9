/*
 * Binds ProductBatch records to RecyclerView rows showing name, barcode, dates, area, remaining
 * quantity, expiry status, return policy, save time and note. It switches every row between a
 * normal mode, with edit area and action button, and a selection mode with checkboxes. updateItems
 * replaces the item list, diffing against the old one when it is non-empty. selectedItems holds
 * chosen batches, matched by id. selectAll and resetSelection change the selection, rebind every
 * row and tell the activity through actionListener. The time of the last selectAll staggers the
 * checkbox animation as rows rebind.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.hxhapp.BatchOperationActivity;
import com.example.hxhapp.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class ProductBatchAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * When set, selectAll and resetSelection call updateSelectionState on its activity after
     * changing the selection. When null, that call is skipped.
     */
    public BatchOperationHolder actionListener;
    public final BatchOperationActivity activity;
    /**
     * Animates each row as it is bound. updateItems resets its lastAnimatedPosition to -1 when
     * filling an empty list.
     */
    public final SlideInItemAnimator animator;
    /**
     * Current rows in display order. updateItems replaces it rather than editing it in place, and
     * binding and getItemId read it by position.
     */
    public ArrayList items;
    /**
     * Uptime in milliseconds of the last selectAll, 0 until then. onBindViewHolder uses it to
     * delay the checkbox animation.
     */
    public long lastSelectionTime;
    public BatchOperationHolder pendingListener;
    /**
     * True shows checkboxes and hides the edit area and action button. It is read on every bind,
     * so callers must rebind rows after changing it.
     */
    public boolean selectionMode;
    /**
     * Membership is tested by id in isSelected, so a different object with the same id counts as
     * selected.
     */
    public ArrayList selectedItems;

    public ProductBatchAdapter(BatchOperationActivity activity) {
        this.items = new ArrayList();
        this.selectionMode = false;
        this.selectedItems = new ArrayList();
        this.lastSelectionTime = 0L;
        this.animator = new SlideInItemAnimator();
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        // Any failure, such as a position out of range, yields -1 instead of throwing.
        try {
            return ((ProductBatch) this.items.get(position)).getId();
        } catch (Exception e) {
            return -1L;
        }
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        CheckableHolder checkableHolder = (CheckableHolder) holder;
        View itemView = checkableHolder.itemView;
        View editArea = checkableHolder.editArea;
        View statusBar = checkableHolder.statusBar;
        RunnableTask animationRunnable = checkableHolder.animationRunnable;
        TextView statusText = checkableHolder.statusText;
        Button actionButton = checkableHolder.actionButton;
        CheckBox checkBox = checkableHolder.checkBox;
        // Animates the row for this position on every bind, before its fields are filled.
        this.animator.animateItem(itemView, position);
        ProductBatch batch = (ProductBatch) this.items.get(position);
        TextView productNameText = checkableHolder.productNameText;
        String productName = batch.getName();
        Context context = this.activity;
        // Only a null name falls back to the unknown-product string; an empty name is shown as it
        // is. The barcode line below follows the same rule.
        productNameText.setText(productName != null ? batch.getName() : context.getString(R.string.exp_item_unknown_product));
        checkableHolder.barcodeText.setText(context.getString(R.string.exp_item_barcode, batch.getBarcode() != null ? batch.getBarcode() : context.getString(R.string.exp_unknown)));
        // Both dates go through formatDate, which catches its own exceptions and substitutes a
        // placeholder for missing dates.
        checkableHolder.datesText.setText(context.getString(R.string.exp_item_dates, formatDate(batch.getProducedDate()), formatDate(batch.getExpiryDate())));
        checkableHolder.areaText.setText(batch.getArea() != null ? batch.getArea() : context.getString(R.string.exp_item_unknown_area));
        TextView remainingText = checkableHolder.remainingText;
        StringBuilder builder = new StringBuilder().append(batch.getQuantity());
        String unitSource = batch.getName();
        String unitName;
        // The unit comes from nested substring tests on the batch name, checked in the order box,
        // bottle, bag, can. No match, a null or blank name, or any exception gives the piece unit,
        // appended directly after the quantity.
        if (unitSource != null && !unitSource.trim().isEmpty()) {
            try {
                if (!unitSource.contains("") && !unitSource.contains("")) {
                    if (!unitSource.contains("") && !unitSource.contains("") && !unitSource.contains("")) {
                        if (!unitSource.contains("") && !unitSource.contains("") && !unitSource.contains("")) {
                            if (unitSource.contains("")) {
                                unitName = context.getString(R.string.unit_can);
                            } else {
                                unitName = context.getString(R.string.unit_piece);
                            }
                        } else {
                            unitName = context.getString(R.string.unit_bag);
                        }
                    } else {
                        unitName = context.getString(R.string.unit_bottle);
                    }
                } else {
                    unitName = context.getString(R.string.unit_box);
                }
            } catch (Exception e) {
                unitName = context.getString(R.string.unit_piece);
            }
        } else {
            unitName = context.getString(R.string.unit_piece);
        }
        String remFormat = builder.append(unitName).toString();
        String string = context.getString(R.string.exp_item_remaining, remFormat);
        remainingText.setText(string);
        // Sets the status label, its background and the status bar colour. An exception inside the
        // try drops to the generic unknown status after it. The labelled breaks skip that fallback
        // once a branch has finished.
        statusBlock:
        {  
            // A holder without a status view gets no status and no action-button update in this
            // block.
            if (statusText != null) {
                statusTry:
                {  
                    try {
                        String expDate = batch.getExpiryDate();
                        if (expDate != null && !expDate.trim().isEmpty()) {
                            // The action button shows unmark for processed batches and
                            // mark-as-processed otherwise, whatever the status turns out to be.
                            if (batch.isProcessed()) {
                                actionButton.setText(context.getString(R.string.exp_btn_unmark));
                                actionButton.setBackgroundResource(R.drawable.button_gray_background);
                            } else {
                                actionButton.setText(context.getString(R.string.exp_btn_mark_processed));
                                actionButton.setBackgroundResource(R.drawable.button_primary_background);
                            }
                            // A result of Integer.MAX_VALUE is shown as the unknown status in
                            // normal colours.
                            int daysLeft = ReturnRules.daysUntil(expDate);
                            if (daysLeft == 2147483647) {
                                String unknownLabel;
                                try {
                                    unknownLabel = context.getString(R.string.exp_unknown);
                                } catch (Exception e) {
                                    // If the unknown string fails to load, control leaves the try
                                    // and reaches the fallback below, which loads it again.
                                    break statusTry;
                                }
                                statusText.setText(unknownLabel);
                                statusText.setBackgroundResource(R.drawable.bg_status_normal);
                                statusBar.setBackgroundColor(context.getColor(R.color.status_normal));
                                break statusBlock;
                            } else if (daysLeft < 0) {
                                statusText.setText(context.getString(R.string.common_label_expired));
                                statusText.setBackgroundResource(R.drawable.bg_status_expired);
                                statusBar.setBackgroundColor(context.getColor(R.color.status_expired));
                                statusText.setText(context.getString(R.string.exp_status_expired_days, Integer.valueOf(-daysLeft)));
                                break statusBlock;
                            } else if (daysLeft == 0) {
                                statusText.setText(context.getString(R.string.exp_status_expires_today));
                                statusText.setBackgroundResource(R.drawable.bg_status_expiring);
                                statusBar.setBackgroundColor(context.getColor(R.color.status_expiring));
                            } else {
                                // From 1 day up to the configured warning days counts as near
                                // expiry. With warningDays 7, daysLeft 7 is near expiry and 8 is
                                // normal.
                                int warningDays = DaysConfig.getWarningDays(context);
                                if (daysLeft <= warningDays) {
                                    statusText.setText(context.getString(R.string.exp_status_near_expiry));
                                    statusText.setBackgroundResource(R.drawable.bg_status_expiring);
                                    statusBar.setBackgroundColor(context.getColor(R.color.status_expiring));
                                } else {
                                    statusText.setText(context.getString(R.string.exp_status_normal));
                                    statusText.setBackgroundResource(R.drawable.bg_status_normal);
                                    statusBar.setBackgroundColor(context.getColor(R.color.status_normal));
                                }
                            }
                            break statusBlock;
                        } else {
                            statusText.setText(context.getString(R.string.exp_unknown));
                            statusText.setBackgroundResource(R.drawable.bg_status_normal);
                            statusBar.setBackgroundColor(context.getColor(R.color.status_normal));
                            if (batch.isProcessed()) {
                                actionButton.setText(context.getString(R.string.exp_btn_unmark));
                                actionButton.setBackgroundResource(R.drawable.button_gray_background);
                                break statusBlock;
                            } else {
                                actionButton.setText(context.getString(R.string.exp_btn_mark_processed));
                                actionButton.setBackgroundResource(R.drawable.button_primary_background);
                                break statusBlock;
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                // Reached after an exception in the status try, or when the unknown string failed
                // to load. In this case the action button keeps whatever it showed from an earlier
                // bind.
                statusText.setText(context.getString(R.string.exp_unknown));
                statusText.setBackgroundResource(R.drawable.bg_status_normal);
                statusBar.setBackgroundColor(context.getColor(R.color.status_normal));
            }
        }
        String returnable;
        // A null or blank return policy shows the default returnable text.
        if (batch.getReturnPolicy() == null || batch.getReturnPolicy().trim().isEmpty()) {
            returnable = context.getString(R.string.exp_item_returnable_default);
        } else {
            returnable = batch.getReturnPolicy();
        }
        TextView returnableText = checkableHolder.returnableText;
        TextView noteText = checkableHolder.noteText;
        String returnStr = context.getString(R.string.exp_item_returnable, returnable);
        returnableText.setText(returnStr);
        // A missing save time prints a dash.
        String savedTime = batch.getSavedTime() != null ? batch.getSavedTime() : "-";
        String saveTimeStr = context.getString(R.string.exp_item_save_time, savedTime);
        checkableHolder.saveTimeText.setText(saveTimeStr);
        String note = batch.getNote();
        // Visibility is set in both branches because holders are recycled and may carry the
        // previous row's state.
        if (note == null || note.trim().isEmpty()) {
            noteText.setVisibility(View.GONE);
        } else {
            noteText.setVisibility(View.VISIBLE);
            String noteStr = context.getString(R.string.exp_item_note, note);
            noteText.setText(noteStr);
        }
        if (this.selectionMode) {
            editArea.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
            checkBox.setVisibility(View.VISIBLE);
            // The listener is cleared before setChecked, so restoring a recycled row's state does
            // not fire the previous row's listener.
            checkBox.setOnCheckedChangeListener(null);
            boolean selected = this.isSelected(batch);
            checkBox.setChecked(selected);
            // Cancels any pending pop animation from an earlier bind and resets the scale, so a
            // recycled checkbox starts at normal size.
            checkBox.removeCallbacks(animationRunnable);
            checkBox.setScaleX(1.0f);
            checkBox.setScaleY(1.0f);
            // Staggered by 40 ms per position, only up to position 11 (at most 440 ms), minus time
            // already elapsed. Position 5 with 150 ms elapsed runs after 50 ms; anything over 400
            // ms elapsed runs at once.
            if (selected && this.lastSelectionTime > 0L) {
                long delay = (long) position * 40L;
                if (delay <= 440L) {
                    long elapsed = SystemClock.uptimeMillis() - this.lastSelectionTime;
                    long delayAdjust = 0L;
                    if (elapsed > 400L) {
                        delayAdjust = 0L;
                    } else {
                        long remaining = delay - elapsed;
                        delayAdjust = remaining < 0L ? 0L : remaining;
                    }
                    DecelerateInterpolator interpolator = InterpolatorHolder.DECELERATE;
                    checkBox.postDelayed(animationRunnable, delayAdjust);
                }
            }
            // The listener is attached only after the checked state is restored. Row taps go to a
            // dispatcher bound to this holder instead of the edit handlers.
            checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, batch, (byte) 0));
            itemView.setOnClickListener(new ClickDispatcher(checkableHolder, (byte) 5));
        } else {
            editArea.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.GONE);
            checkBox.removeCallbacks(animationRunnable);
            checkBox.setScaleX(1.0f);
            checkBox.setScaleY(1.0f);
            editArea.setOnClickListener(new ItemClickListener(this, batch, (byte) 0));
            actionButton.setOnClickListener(new ActionClickListener2(this, batch, checkableHolder, (byte) 1));
            itemView.setOnClickListener(new ItemClickListener(this, batch, (byte) 1));
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(this.activity).inflate(R.layout.item_product_batch_with_actions, viewGroup, false);
        CheckableHolder holder = new CheckableHolder(view);
        DecelerateInterpolator interpolator = InterpolatorHolder.DECELERATE;
        View swipeView = holder.swipeView;
        View textView = holder.swipeText;
        ImageView imageView = holder.swipeIcon;
        // Set once per holder rather than in each bind; it captures only the holder's swipe views,
        // not a batch.
        swipeView.setOnClickListener(new ActionClickListener2(swipeView, textView, imageView, (byte) 0));
        return holder;
    }

    // Rows keep their ids across updates, so the list can animate changes.
    public final void initialize() {
        // Must run before the adapter gets observers, because RecyclerView throws if this changes
        // while they are registered.
        setHasStableIds(true);
    }

    /**
     * Clears the selection and rebinds every row so checkboxes show unchecked, then notifies the
     * activity. lastSelectionTime is left unchanged.
     */
    public final void resetSelection() {
        this.selectedItems.clear();
        if (!this.items.isEmpty()) {
            int size = this.items.size();
            notifyItemRangeChanged(0, size);
        }
        BatchOperationHolder listener = this.actionListener;
        if (listener != null) {
            BatchOperationActivity activity = listener.activity;
            int defaultValue = BatchOperationActivity.DEFAULT_FLAG;
            activity.updateSelectionState();
        }
    }

    /**
     * Parses a yyyy-MM-dd string and re-formats it with the second formatter. Null or blank input
     * and unexpected failures give the unknown-date string, while text that fails to parse, such
     * as abc, is returned unchanged.
     */
    public final String formatDate(String dateStr) {
        Context context = this.activity;
        try {
            if (dateStr != null && !dateStr.trim().isEmpty()) {
                DateFormat parser = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                DateFormat formatter = new SimpleDateFormat("", Locale.getDefault());
                Date date = parser.parse(dateStr);
                if (date != null) {
                    return formatter.format(date);
                }
                String unknownDate = context.getString(R.string.exp_unknown_date);
                return unknownDate;
            } else {
                String unknownDate = context.getString(R.string.exp_unknown_date);
                return unknownDate;
            }
        } catch (ParseException e) {
            return dateStr == null ? context.getString(R.string.exp_unknown_date) : dateStr;
        } catch (Exception e) {
            String unknownDate = context.getString(R.string.exp_unknown_date);
            return unknownDate;
        }
    }

    /**
     * A linear scan comparing ids, so each bind in selection mode costs time proportional to the
     * selection size.
     */
    public final boolean isSelected(ProductBatch batch) {
        for (ProductBatch selected : (ArrayList<ProductBatch>) this.selectedItems) {
            if (selected.getId() == batch.getId()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Copies every current item into the selection and stamps lastSelectionTime so rebound rows
     * animate their checkboxes. It then refreshes all rows and notifies the activity.
     */
    public final void selectAll() {
        this.selectedItems.clear();
        this.selectedItems.addAll(new ArrayList(this.items));
        this.lastSelectionTime = SystemClock.uptimeMillis();
        if (!this.items.isEmpty()) {
            int size = this.items.size();
            notifyItemRangeChanged(0, size);
        }

        BatchOperationHolder listener = this.actionListener;
        if (listener != null) {
            int countAfter = this.selectedItems.size();
            BatchOperationActivity activity = listener.activity;
            int defaultValue = BatchOperationActivity.DEFAULT_FLAG;
            activity.updateSelectionState();
        }
    }

    public final void updateItems(List newItems) {
        // Copies the given list, so later changes to the caller's list do not reach the adapter.
        ArrayList newList = new ArrayList(newItems);
        if (!this.items.isEmpty()) {
            // items must be swapped before dispatchUpdatesTo, because the notifications it sends
            // make the list read getItemCount and rebind from the new data.
            DiffCallback callback = new DiffCallback(this.items, newList, (byte) 0);
            DiffResult result = ThemeAttributeUtils.computeDiff(callback);
            this.items = newList;
            result.dispatchUpdatesTo(this);
        } else {
            // Starting from empty, every row is new: the animator's lastAnimatedPosition is set to
            // -1 and a full refresh is issued.
            this.items = newList;
            this.animator.lastAnimatedPosition = -1;
            notifyDataSetChanged();
        }
    }
}
