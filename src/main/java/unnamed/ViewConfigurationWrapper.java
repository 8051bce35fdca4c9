/*
 * Wraps a `ViewConfiguration` to supply touch, fling and timing thresholds. The handwriting values
 * come from the platform only on API 34 and newer, and fixed defaults are used below that.
 */
package unnamed;

import android.os.Build;
import android.view.ViewConfiguration;

public final class ViewConfigurationWrapper implements ViewConfigurationProvider {
    public final ViewConfiguration viewConfig;

    public ViewConfigurationWrapper(ViewConfiguration viewConfiguration) {
        this.viewConfig = viewConfiguration;
    }

    @Override
    public final float getHandwritingLineMargin() {
        // Below API 34 the platform lacks this getter, so 16.0 is returned as a fixed value.
        if (Build.VERSION.SDK_INT >= 34) {
            return this.viewConfig.getScaledHandwritingGestureLineMargin();
        }
        return 16.0f;
    }

    @Override
    public final long getDoubleTapTimeout() {
        // Timeouts come from static `ViewConfiguration` getters and do not depend on the wrapped
        // instance.
        return ViewConfiguration.getDoubleTapTimeout();
    }

    @Override
    public final long getLongPressTimeout() {
        return ViewConfiguration.getLongPressTimeout();
    }

    @Override
    public final float getHandwritingSlop() {
        // Below API 34 the fallback is 2.0.
        if (Build.VERSION.SDK_INT >= 34) {
            return this.viewConfig.getScaledHandwritingSlop();
        }
        return 2.0f;
    }

    @Override
    public final float getTouchSlop() {
        return this.viewConfig.getScaledTouchSlop();
    }

    @Override
    public final float getMaximumFlingVelocity() {
        return this.viewConfig.getScaledMaximumFlingVelocity();
    }
}
