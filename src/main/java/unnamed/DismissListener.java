/*
 * When the dropdown closes, records on the Controller that it was dismissed and at what uptime,
 * then marks it closed through setOpen(false). Built with a product list adapter, it is the delete
 * dialog's cancel listener: the swiped row comes back.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

public final class DismissListener implements AutoCompleteTextView.OnDismissListener, DialogInterface.OnCancelListener {
    public final Object owner;
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder holder;
    public final BatchRecord record;

    public DismissListener(Controller controller) {
        this.owner = controller;
        this.holder = null;
        this.record = null;
    }

    public DismissListener(ProductListAdapter adapter, androidx.recyclerview.widget.RecyclerView.ViewHolder holder, BatchRecord record) {
        this.owner = adapter;
        this.holder = holder;
        this.record = record;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        ((ProductListAdapter) this.owner).dismissItem(record, holder);
    }

    @Override // android.widget.AutoCompleteTextView.OnDismissListener
    public final void onDismiss() {
        Controller controller = (Controller) this.owner;
        controller.dismissed = true;
        // This uses the uptime clock, so any comparison with dismissedAt must use
        // SystemClock.uptimeMillis as well.
        controller.dismissedAt = SystemClock.uptimeMillis();
        controller.setOpen(false);
    }
}
