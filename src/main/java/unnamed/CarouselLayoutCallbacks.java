/*
 * Adapts a CarouselLayoutManager to LayoutHelper, answering its offset and size queries from the
 * manager's fields and methods at call time and forwarding measureChild to the manager's layoutDecoratedWithMargins.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutCallbacks extends LayoutHelper {

    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutCallbacks(CarouselLayoutManager layoutManager) {
        super(1);
        this.layoutManager = layoutManager;
    }

    @Override
    public final int getLayoutOffset() {
        return layoutManager.getHeight();
    }

    @Override
    public final int getCarouselSize() {
        return layoutManager.getPaddingLeft();
    }

    @Override
    public final int getEndLimit() {
        RecyclerView.LayoutManager manager = layoutManager;
        // The end limit is the width minus the right padding, both read when called, so it follows the manager's current
        // state.
        return manager.getWidth() - manager.getPaddingRight();
    }

    @Override
    public final void measureChild(View child, int offset, int measuredSize) {
        int carouselSize = layoutManager.getPaddingLeft();

        // The cast requires RecyclerView.LayoutParams; its horizontal margins are added to
        // the decorated measured width and the carousel size for the fourth argument.
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();

        layoutManager.layoutDecoratedWithMargins(
            child,
            carouselSize,
            offset,
            layoutManager.getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin + carouselSize,
            measuredSize
        );
    }
}
