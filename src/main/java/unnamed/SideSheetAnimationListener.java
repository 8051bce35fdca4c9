/*
 * Animates the side sheet's sibling margin on every animator frame. The margin is interpolated
 * with the animated fraction between the starting margin and zero, pushed through the sheet
 * delegate into the given layout params, and the view is then laid out again.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior behavior;
    public final ViewGroup.MarginLayoutParams marginParams;
    public final int startMargin;
    public final View view;

    public SideSheetAnimationListener(SideSheetBehavior behavior, ViewGroup.MarginLayoutParams marginParams, int startMargin, View view) {
        this.behavior = behavior;
        this.marginParams = marginParams;
        this.startMargin = startMargin;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator value) {
        SheetEdgeDelegate modalCallback = behavior.sheetDelegate;
        float animatedFraction = value.getAnimatedFraction();
        int marginDimension = startMargin;
        // Using the animator's fraction rather than its value keeps the margin tied to progress,
        // whatever range the animator runs over.
        marginDimension = MotionUtils.lerp(animatedFraction, marginDimension, 0);
        modalCallback.updateSiblingMargins(marginParams, marginDimension);
        view.requestLayout();
    }
}
