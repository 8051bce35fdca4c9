/*
 * Reacts to touch exploration turning on or off by changing whether the helper's root view is
 * important for accessibility. It acts only when the helper has a text view whose input type is 0.
 * In that case enabling sets 2 (no) and disabling sets 1 (yes).
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {

    public final Controller helper;

    @Override
    public final void onTouchExplorationStateChanged(final boolean enabled) {
        final TextView textView = this.helper.textView;
        if (textView == null) {
            return;
        }
        if (textView.getInputType() != 0) {
            return;
        }
        final Controller controller = this.helper;
        controller.rootView.setImportantForAccessibility(enabled ? 2 : 1);
    }

    public TouchExplorationListener(final Controller helper) {
        this.helper = helper;
    }
}
