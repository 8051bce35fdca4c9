/* Confirms an order status change (void or reverse) with the typed reason and saves it. */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.example.hxhapp.R;

public final class ReasonConfirmListener implements DialogInterface.OnClickListener {
    public final PriceQueryFragment fragment;
    public final EditText reasonInput;
    public final Order order;
    public final String newStatus;
    public final AlertDialog parent;
    public final String statusText;

    public ReasonConfirmListener(PriceQueryFragment fragment, EditText reasonInput, Order order, String newStatus, AlertDialog parent, String statusText) {
        this.fragment = fragment;
        this.reasonInput = reasonInput;
        this.order = order;
        this.newStatus = newStatus;
        this.parent = parent;
        this.statusText = statusText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null text gives an empty reason; otherwise surrounding whitespace is trimmed.
        String reason = reasonInput.getText() == null ? "" : reasonInput.getText().toString().trim();
        // The in-memory order gets the new status and note at once, before the database write
        // starts.
        order.status = newStatus;
        order.statusNote = reason;
        // The DAO is read on the main thread and captured for the background task.
        OrderDao dao = fragment.retailRecordDao;
        BackgroundExecutor.EXECUTOR.execute(() -> {
            dao.updateStatus(order.id, newStatus, reason);
            // UI work returns to the main thread only after updateStatus has returned on the
            // executor.
            BackgroundExecutor.MAIN_HANDLER.post(() -> {
                // The parent dialog is dismissed only after the write, and only when one was
                // given.
                if (parent != null) parent.dismiss();
                // The snackbar is skipped once the fragment has no view, so requireView below is
                // reached only while one exists.
                if (fragment.getView() != null) {
                    SnackbarHelper2.showSuccess(fragment.requireView(), fragment.getString(R.string.check_status_order_title, statusText));
                }
            });
        });
    }
}
