/*
 * Builds a ShapeableImageView's outline by creating a ShapeOutlineDrawable from its l field when
 * first needed, bounding it to e rounded to whole pixels, and copying that drawable's outline. One
 * Rect is reused across calls to hold the bounds.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final ShapeableImageView imageView;
    public final Rect bounds;

    public ShapeOutlineProvider(final ShapeableImageView i) {
        this.bounds = new Rect();
        this.imageView = i;
    }

    @Override
    public final void getOutline(final View view, final Outline outline) {
        final ShapeableImageView imageView = this.imageView;
        // When l is null nothing is built and the outline is left as it was.
        if (imageView.l == null) {
            return;
        }
        // The outline drawable is created lazily from the view's shape.
        if (imageView.k == null) {
            imageView.k = new ShapeOutlineDrawable(imageView.l);
        }
        final RectF destination = imageView.e;
        // RectF.round rounds each edge to the nearest int, so a left edge of 10.4 becomes 10 and a
        // right edge of 20.6 becomes 21.
        destination.round(this.bounds);
        imageView.k.setBounds(this.bounds);
        imageView.k.getOutline(outline);
    }
}
