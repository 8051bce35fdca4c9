/*
 * Two roles. For a barcode lookup it remembers which request it belongs to (activity, request
 * number, barcode, whether to focus the name field afterwards), so a late answer to an older
 * lookup is dropped. For a side sheet it tracks the state the sheet is settling to and posts
 * the next settling step (PendingLoadTask mode 21) to the sheet's view.
 */
package unnamed;

import android.view.View;

public class FormState {
    public Object activity;
    public int requestId;
    public Object barcode;
    public boolean focusAfter;

    public Object behavior;
    public View view;
    public int targetState;
    public boolean posted;

    public FormState(Object activity, int requestId, String barcode, boolean focusAfter) {
        this.activity = activity;
        this.requestId = requestId;
        this.barcode = barcode;
        this.focusAfter = focusAfter;
    }

    public FormState(Object behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    public void scheduleSettle(int state) {
        targetState = state;
        if (!posted && view != null) {
            view.postOnAnimation(new PendingLoadTask(this, (byte) 21));
            posted = true;
        }
    }
}
