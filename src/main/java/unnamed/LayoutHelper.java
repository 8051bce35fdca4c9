/* Orientation-specific measurements of a carousel layout: offset, cross size, end limit and child placement. */
package unnamed;

import android.view.View;

public abstract class LayoutHelper {
    public final int orientation;

    public LayoutHelper(int orientation) {
        this.orientation = orientation;
    }

    public abstract int getLayoutOffset();

    public abstract int getCarouselSize();

    public abstract int getEndLimit();

    public abstract void measureChild(View child, int offset, int measuredSize);
}
