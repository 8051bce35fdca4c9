/*
 * One-shot pre-draw hook. Just before the next frame, it unregisters itself. If the behavior's
 * field a still equals the state captured at construction, it then calls the behavior's w with the
 * component, the view and the button's o.a value.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandablePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final int expectedState;
    public final ExpandableComponent component;
    public final View view;

    public ExpandablePreDrawListener(ExpandableBehavior expandableBehavior, View view, int i, ExpandableComponent expandableComponent) {
        this.behavior = expandableBehavior;
        this.view = view;
        this.expectedState = i;
        this.component = expandableComponent;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        View view = this.view;
        // Removing the listener first makes sure the callback runs only once, even when the state
        // check fails.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        ExpandableBehavior expandableBehavior = this.behavior;
        if (expandableBehavior.a == this.expectedState) {
            ExpandableComponent expandableComponent = this.component;
            expandableBehavior.w((View) expandableComponent, view, ((FloatingActionButton) expandableComponent).o.a, false);
            // Returning false cancels this drawing pass in both branches.
            return false;
        }
        return false;
    }
}
