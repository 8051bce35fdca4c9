/*
 * Void (0) or reverse (1) button of a retail order's detail dialog: after confirmation the order
 * is marked VOIDED or REVERSED with a note of when, the dialog closes and the 记录 list redraws.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Kind 0 is the void button and kind 1 the reverse button; the same kind picks both the shown
 * label and the stored status.
 */
public final class OrderActionClick implements View.OnClickListener {
    public final PriceQueryFragment fragment;
    public final Order order;
    public final AlertDialog dialog;
    public final byte kind;

    public OrderActionClick(PriceQueryFragment fragment, Order order, AlertDialog dialog, byte kind) {
        this.fragment = fragment;
        this.order = order;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        String action = kind == 0 ? "作废" : "冲正";
        // Asks for confirmation first. Only the positive button calls apply, and cancel closes
        // just the confirmation, leaving the order and the detail dialog unchanged.
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(action + "订单")
                .setMessage("确定" + action + "订单 " + order.orderNo + " 吗？")
                .setPositiveButton(action, (d, which) -> apply(action))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void apply(String action) {
        String status = kind == 0 ? "VOIDED" : "REVERSED";
        // The note is the action, "于 " and the current local time as yyyy-MM-dd HH:mm:ss. It is
        // taken on the click thread, before the write is queued.
        String note = action + "于 " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        // The UPDATE runs on the background executor. The in-memory order changes only after
        // execSQL returns, so a failed write leaves the list showing the old status.
        BackgroundExecutor.EXECUTOR.execute(() -> {
            try {
                fragment.database.getOpenHelper().getWritableDatabase().execSQL(
                        "UPDATE retail_orders SET status = ?, status_note = ? WHERE id = ?",
                        new Object[]{status, note, order.id});
                order.status = status;
                order.statusNote = note;
                // Dismissing, redrawing and the snackbar all touch views, so they are posted to
                // the main thread. On failure the detail dialog stays open and the error message
                // is shown instead.
                BackgroundExecutor.MAIN_HANDLER.post(() -> {
                    dialog.dismiss();
                    if (fragment.recordsAdapter != null) fragment.recordsAdapter.notifyDataSetChanged();
                    SnackbarHelper2.showSuccess(fragment.getView(), "订单已" + action);
                });
            } catch (Exception e) {
                BackgroundExecutor.MAIN_HANDLER.post(() -> SnackbarHelper2.showError(fragment.getView(), action + "失败：" + e.getMessage()));
            }
        });
    }
}
