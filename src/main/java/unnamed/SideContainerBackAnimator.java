/*
 * Drives a side sheet's response to a back gesture on the view held in the inherited field b.
 * updateBackProgress scales the sheet and counter-scales its children as progress changes.
 * startBackAnimation slides the sheet off the edge it is aligned to, and resetScale animates the
 * scales back to 1. Each method resolves left or right alignment from the parent gravity and the
 * view's layout direction. The three maximum distances are read once in the constructor and turned
 * into fractions of the sheet's current size on every progress update.
 */
package unnamed;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.example.hxhapp.R;

/**
 * Handles the X and Y scale progress animation of a side container when running the predictive back
 * gesture.
 */
public final class SideContainerBackAnimator extends xp4 {
    /**
     * getDimension returns pixels; the shrink or grow distance is picked by whether the sheet is
     * shrinking, while the Y distance is used in both cases.
     */
    public final float maxScaleXShrinkDistance;
    public final float maxScaleXGrowDistance;
    public final float maxScaleYDistance;

    public SideContainerBackAnimator(View sideSheet) {
        super(sideSheet);
        Resources res = sideSheet.getResources();
        maxScaleXShrinkDistance =
                res.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_shrink);
        maxScaleXGrowDistance =
                res.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_grow);
        maxScaleYDistance =
                res.getDimension(R.dimen.m3_back_progress_side_container_max_scale_y_distance);
    }

    /**
     * Animates the side container and its children back to their initial scale.
     */
    public final void resetScale() {
        // Nothing is animated when a() returns null.
        if (a() == null) {
            return;
        }
        View sheet = b;
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(sheet, View.SCALE_X, 1),
                ObjectAnimator.ofFloat(sheet, View.SCALE_Y, 1));
        // Only direct children are reset, and only on the Y axis.
        if (sheet instanceof ViewGroup) {
            ViewGroup sheetViewGroup = (ViewGroup) sheet;
            for (int i = 0; i < sheetViewGroup.getChildCount(); i++) {
                animatorSet.playTogether(ObjectAnimator.ofFloat(sheetViewGroup.getChildAt(i), View.SCALE_Y, 1));
            }
        }
        // The duration comes from the inherited field e.
        animatorSet.setDuration(e);
        animatorSet.start();
    }

    /**
     * Slides the side container out towards the edge it is aligned to.
     *
     * @param backEvent The {@link ew} object associated with the current back gesture
     *     progress.
     * @param sheetParentGravity The gravity assigned to the parent sheet.
     * @param startAction Listener added to the slide animation.
     * @param interpolator Optional update listener for the slide animation.
     */
    public final void startBackAnimation(
            ew backEvent,
            int sheetParentGravity,
            AnimatorListenerAdapter startAction,
            ValueAnimator.AnimatorUpdateListener interpolator) {
        boolean isAnchorSide = backEvent.d == 0;
        View sheet = b;
        // Gravity.getAbsoluteGravity turns START and END into LEFT or RIGHT for the current layout
        // direction, so a START-gravity sheet counts as left-aligned in LTR and as right-aligned
        // in RTL.
        boolean isSheetAlignedToStart =
                (Gravity.getAbsoluteGravity(sheetParentGravity, sheet.getLayoutDirection())
                        & Gravity.LEFT)
                        == Gravity.LEFT;

        // Uses the scaled width so the distance follows the sheet's current scale: width 300 at
        // scale 0.95 gives 285, plus a 16 px left margin gives 301, which is negated to -301 when
        // the sheet is aligned left.
        float translationXAmount = sheet.getWidth() * sheet.getScaleX();
        ViewGroup.LayoutParams params = sheet.getLayoutParams();
        int margin = 0;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
            // Add the margins to the translation amount.
            margin = isSheetAlignedToStart ? marginParams.leftMargin : marginParams.rightMargin;
        }
        translationXAmount += margin;

        // Slide towards the edge the sheet is aligned to.
        translationXAmount = isSheetAlignedToStart ? -translationXAmount : translationXAmount;

        ObjectAnimator animator =
                ObjectAnimator.ofFloat(sheet, View.TRANSLATION_X, translationXAmount);

        if (interpolator != null) {
            animator.addUpdateListener(interpolator);
        }

        animator.setInterpolator(new p13((byte) 1));
        // The duration is computed by zk.c from backEvent.c and the inherited c and d fields.
        animator.setDuration(zk.c(backEvent.c, c, d));
        animator.addListener(
                new br4(this, isAnchorSide, sheetParentGravity));
        animator.addListener(startAction);
        animator.start();
    }

    /**
     * Scales the x and y properties of a side container and inversely scales the container's
     * children to match the back gesture progress.
     *
     * @param progress The progress value of this back event.
     * @param sheetParentGravity The gravity assigned to the parent sheet.
     */
    public final void updateBackProgress(float progress, int sheetParentGravity, boolean isAnchorSide) {
        // Raw progress is first passed through the inherited interpolator a, so all of the
        // following math uses the interpolated value.
        progress = a.getInterpolation(progress);
        View sheet = b;
        boolean isSheetAlignedToStart =
                (Gravity.getAbsoluteGravity(sheetParentGravity, sheet.getLayoutDirection())
                        & Gravity.LEFT)
                        == Gravity.LEFT;
        // The sheet shrinks when the gesture side and the aligned side disagree: a left-aligned
        // sheet with isAnchorSide false shrinks, while one with isAnchorSide true grows.
        boolean shrink = isAnchorSide != isSheetAlignedToStart;
        int sheetWidth = sheet.getWidth();
        int sheetHeight = sheet.getHeight();
        // Width or height is 0 before layout, and returning here avoids dividing by zero below.
        if (sheetWidth <= 0.0F || sheetHeight <= 0.0F) {
            return;
        }
        // The chosen distance becomes a fraction of the sheet size below; for example, 24 px over
        // a 400 px wide sheet gives 0.06.
        float maxScaleXDistance = shrink ? maxScaleXShrinkDistance : maxScaleXGrowDistance;

        // Calculate the X and Y scale using percentage of the sheet's dimensions.
        float initialXPivotDistance = maxScaleXDistance / sheetWidth;
        float initialYPivotDistance = maxScaleYDistance / sheetHeight;

        // Scale from the left edge when aligned to the left, otherwise from the right edge.
        sheet.setPivotX(isSheetAlignedToStart ? 0 : sheetWidth);

        // Shrinking flips the sign so that scaleX drops below 1, while growing keeps it above 1.
        float scaleXDiff =
                zk.a(0, shrink ? -initialXPivotDistance : initialXPivotDistance, progress);

        float scaleX = 1 + scaleXDiff;
        float scaleY = 1 - zk.a(0, initialYPivotDistance, progress);

        if (Float.isNaN(scaleX) || Float.isNaN(scaleY)) {
            return;
        }

        sheet.setScaleX(scaleX);
        sheet.setScaleY(scaleY);

        if (sheet instanceof ViewGroup) {
            ViewGroup sheetGroup = (ViewGroup) sheet;
            for (int i = 0; i < sheetGroup.getChildCount(); i++) {
                View child = sheetGroup.getChildAt(i);

                // Children pivot on the sheet edge opposite the sheet's own pivot: for a
                // left-aligned sheet of width 400 with a child at left 16 and width 368, the pivot
                // is 400 - 384 + 368 = 384 in child coordinates, which is the sheet's right edge;
                // otherwise -left puts the pivot on the sheet's left edge.
                if (isSheetAlignedToStart) {
                    float newWidth = sheetWidth - child.getRight();
                    child.setPivotX(newWidth + child.getWidth());
                } else {
                    child.setPivotX(-child.getLeft());
                }
                // Using -top puts the vertical pivot on the sheet's top edge.
                child.setPivotY(-child.getTop());

                // Counter-scaling offsets the sheet's distortion: when growing with scaleXDiff
                // 0.05 and scaleY 0.98, the child X scale is 0.95 and the child Y scale is (1.05 /
                // 0.98) * 0.95, about 1.018; when shrinking, the child X scale stays 1.
                float childScaleXInverseScale = shrink ? 1 : (1 - scaleXDiff);
                // A scaleY of 0 would divide by zero, so the child Y scale falls back to 1 in that
                // case.
                float childScaleYInverseScale = scaleY != 0 ? (scaleX / scaleY) * childScaleXInverseScale : 1;

                if (Float.isNaN(childScaleXInverseScale) || Float.isNaN(childScaleYInverseScale)) {
                    continue;
                }
                child.setScaleX(childScaleXInverseScale);
                child.setScaleY(childScaleYInverseScale);
            }
        }
    }
}
