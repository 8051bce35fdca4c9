/*
 * Adapts a CarouselLayoutManager to LayoutHelper, answering its offset and size queries from the
 * manager's fields and methods at call time and forwarding measureChild to the manager's static S.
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
        return layoutManager.o;
    }

    @Override
    public final int getCarouselSize() {
        return layoutManager.I();
    }

    @Override
    public final int getEndLimit() {
        androidx.recyclerview.widget.k manager = layoutManager;
        // The end limit is n minus J(), both read when called, so it follows the manager's current
        // state.
        return manager.n - manager.J();
    }

    @Override
    public final void measureChild(View child, int offset, int measuredSize) {
        int carouselSize = layoutManager.I();

        // The cast requires RecyclerView.LayoutParams; its horizontal margins are added to
        // D(child) and the carousel size for the fourth argument.
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();

        androidx.recyclerview.widget.k.S(
            child,
            carouselSize,
            offset,
            androidx.recyclerview.widget.k.D(child) + lp.leftMargin + lp.rightMargin + carouselSize,
            measuredSize
        );
    }
}
