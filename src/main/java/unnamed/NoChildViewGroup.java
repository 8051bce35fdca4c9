/*
 * Provides a ViewGroup base that reports zero children, measures itself to 0 by 0, and turns
 * layout, layout requests and child invalidation into no-ops, so the usual measure and layout
 * passes do nothing here. Children are drawn only through drawChildSafely, onto a caller-supplied
 * canvas.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Base class for view groups that report no child views and skip measure and layout.
 */
public abstract class NoChildViewGroup extends ViewGroup {
    public NoChildViewGroup(Context context) {
        super(context);
    }

    public final void drawChildSafely(rf1 canvasSource, View view, long drawingTime) {
        Canvas canvas = CanvasDefaults.DEFAULT;
        // The source must be a CanvasHolder; its canvas is passed to the framework's drawChild.
        super.drawChild(((CanvasHolder) canvasSource).canvas, view, drawingTime);
    }

    @Override
    public final void forceLayout() {
    }

    @Override
    public int getChildCount() {
        return 0;
    }

    @Override
    public final ViewParent invalidateChildInParent(int[] location, Rect rect) {
        // Returning null ends invalidation from climbing further up the parent chain.
        return null;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    /**
     * With requestLayout and forceLayout both empty, this view never asks the framework for a
     * layout pass.
     */
    @Override
    public final void requestLayout() {
    }
}
