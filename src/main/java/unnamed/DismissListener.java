/*
 * When the dropdown closes, records on the Controller that it was dismissed and at what uptime,
 * then marks it closed through setOpen(false).
 */
package unnamed;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

public final class DismissListener implements AutoCompleteTextView.OnDismissListener {
    public final Controller owner;

    public DismissListener(Controller controller) {
        this.owner = controller;
    }

    @Override // android.widget.AutoCompleteTextView.OnDismissListener
    public final void onDismiss() {
        Controller controller = this.owner;
        controller.dismissed = true;
        // This uses the uptime clock, so any comparison with dismissedAt must use
        // SystemClock.uptimeMillis as well.
        controller.dismissedAt = SystemClock.uptimeMillis();
        controller.setOpen(false);
    }
}
