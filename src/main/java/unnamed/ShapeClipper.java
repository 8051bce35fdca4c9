/*
 * Decides whether a FrameLayout can be clipped by its platform outline or needs canvas clipping,
 * based on the shape and bounds held in OutlineHelper. applyClip records a corner size in
 * insetAmount and sets clipped when the outline can represent the shape, sometimes by widening
 * bounds in place. It then switches the view between outline clipping and a canvas redraw.
 * isClipEnabled turns clipped and forceCanvasClip into that choice. The constructor installs a
 * ClipOutlineProvider given this helper.
 */
package unnamed;

import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

public final class ShapeClipper extends OutlineHelper {
    public boolean clipped;
    public float insetAmount;

    public ShapeClipper(FrameLayout view) {
        super((byte) 0);
        this.clipped = false;
        this.insetAmount = 0.0f;
        setupOutline(view);
    }

    private void setupOutline(View view) {
        view.setOutlineProvider(new ClipOutlineProvider(this, (byte) 1));
    }

    @Override
    public final void applyClip(FrameLayout view) {
        float initialInset;
        boolean didClip = false;
        // insetAmount defaults to the top-right corner size, or 0 when shape or bounds is null.
        // The edge-extension cases below overwrite it.
        if (this.shape != null && this.bounds != null) {
            initialInset = ((RoundedShape) this.shape).topRightSize.getCornerSize((RectF) this.bounds);
        } else {
            initialInset = 0.0f;
        }
        this.insetAmount = initialInset;
        // A shape that is already a round rect over these bounds can be expressed as an outline
        // directly, so clipped becomes true.
        if (((RectF) this.bounds).isEmpty() || this.shape == null
                || !((RoundedShape) this.shape).isRoundRect((RectF) this.bounds)) {
            // Bounds are only extended when offsetEdgesEnabled is set and the shape is not a round
            // rect. Otherwise clipped stays false.
            if (((RectF) this.bounds).isEmpty()
                    || this.shape == null
                    || !offsetEdgesEnabled
                    || ((RoundedShape) this.shape).isRoundRect((RectF) this.bounds)) {
                didClip = false;
            } else {
                RoundedShape rShape = (RoundedShape) this.shape;
                // Edge extension is tried only when all four corners are CornerTreatment
                // instances. Any other corner kind leaves clipped false.
                boolean allEqual = rShape.topLeftCorner instanceof CornerTreatment
                        && rShape.topRightCorner instanceof CornerTreatment
                        && rShape.bottomLeftCorner instanceof CornerTreatment
                        && rShape.bottomRightCorner instanceof CornerTreatment;
                if (allEqual) {
                    // Push the edge whose two corners are square outward so only the rounded side shows
                    float topLeftInset = rShape.topLeftSize.getCornerSize((RectF) this.bounds);
                    float topRightInset = ((RoundedShape) this.shape).topRightSize.getCornerSize((RectF) this.bounds);
                    float bottomLeftInset = ((RoundedShape) this.shape).bottomLeftSize.getCornerSize((RectF) this.bounds);
                    float bottomRightInset = ((RoundedShape) this.shape).bottomRightSize.getCornerSize((RectF) this.bounds);
                    // With both left corners at 0 and equal right corners, the left edge moves out
                    // by that radius. Bounds 0..100 with radius 12 become -12..100, which forms a
                    // uniform round rect.
                    if (topLeftInset == 0.0f && bottomLeftInset == 0.0f && topRightInset == bottomRightInset) {
                        RectF rect = (RectF) this.bounds;
                        rect.set(rect.left - topRightInset, rect.top, rect.right, rect.bottom);
                        this.insetAmount = topRightInset;
                        didClip = true;
                    } else if (topLeftInset == 0.0f && topRightInset == 0.0f && bottomLeftInset == bottomRightInset) {
                        RectF rect = (RectF) this.bounds;
                        rect.set(rect.left, rect.top - bottomLeftInset, rect.right, rect.bottom);
                        this.insetAmount = bottomLeftInset;
                        didClip = true;
                    } else if (topRightInset == 0.0f && bottomRightInset == 0.0f && topLeftInset == bottomLeftInset) {
                        RectF rect = (RectF) this.bounds;
                        rect.set(rect.left, rect.top, rect.right + topLeftInset, rect.bottom);
                        this.insetAmount = topLeftInset;
                        didClip = true;
                    } else if (bottomLeftInset == 0.0f && bottomRightInset == 0.0f && topLeftInset == topRightInset) {
                        RectF rect = (RectF) this.bounds;
                        rect.set(rect.left, rect.top, rect.right, rect.bottom + topLeftInset);
                        this.insetAmount = topLeftInset;
                        didClip = true;
                    }
                }
            }
        } else {
            didClip = true;
        }
        this.clipped = didClip;
        // Outline clipping is on only when canvas clipping is not needed. The canvas path
        // invalidates the view to redraw, and the outline path only invalidates the outline.
        view.setClipToOutline(!this.isClipEnabled());
        if (this.isClipEnabled()) {
            view.invalidate();
        } else {
            view.invalidateOutline();
        }
    }

    @Override
    public final boolean isClipEnabled() {
        // Canvas clipping is needed when the outline could not represent the shape, or whenever
        // forceCanvasClip is set.
        return !this.clipped || forceCanvasClip;
    }
}
