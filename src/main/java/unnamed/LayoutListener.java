/*
 * After the first layout, gives the shelf-life field at least the height of its unit buttons.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.example.hxhapp.MainActivity;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MainActivity activity;

    public LayoutListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        activity.shelfLifeUnit.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int height = activity.shelfLifeUnit.getHeight();
        if (height > 0 && activity.shelfLife.getHeight() < height) {
            activity.shelfLife.setMinHeight(height);
        }
    }
}
