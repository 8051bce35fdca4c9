/* Stand-in for the view compat calls the pager uses to publish its page accessibility actions. */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class ViewAccessibility {
    private ViewAccessibility() {
    }

    public static void removeAction(View view, int actionId) {
        ViewCompat.removeAccessibilityAction(view, actionId);
    }

    /**
     * changeType is ignored here: a plain window-content-changed event is sent, only while
     * attached, whereas AndroidX's ViewCompat also sets the change type on the event.
     */
    public static void notifyStateChanged(View view, int changeType) {
        if (view.isAttachedToWindow()) {
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        }
    }

    public static void replaceAction(View view, AccessibilityNodeInfoCompat.AccessibilityActionCompat action,
                                     CharSequence label, Object command) {
        ViewCompat.replaceAccessibilityAction(view, action, label, (AccessibilityViewCommand) command);
    }
}
