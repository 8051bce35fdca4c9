/* Stand-in name for an accessibility action (id and label) as the pager publishes it. */
package unnamed;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilityAction extends AccessibilityNodeInfoCompat.AccessibilityActionCompat {
    public AccessibilityAction(int actionId, CharSequence label) {
        super(actionId, label);
    }
}
