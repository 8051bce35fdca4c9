/* Gives a button a small press-down scale while it is touched. */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchFeedback {
    private TouchFeedback() {
    }

    public static void apply(View view) {
        // A null view is ignored, so callers can pass an optional view without checking.
        if (view == null) {
            return;
        }
        // Replaces any touch listener set on the view before.
        view.setOnTouchListener((v, e) -> {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // Press shrinks to 92% over 80 ms; release or cancel returns to full size over 120
                // ms, so a drag off the button still restores it.
                v.animate().scaleX(0.92f).scaleY(0.92f).setDuration(80L).start();
            } else if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                v.animate().scaleX(1f).scaleY(1f).setDuration(120L).start();
            }
            // Returning false leaves the event unconsumed, so the view's own click handling still
            // runs.
            return false;
        });
    }
}
