/* Stand-in for Compose's view configuration interface (renamed): touch, fling, timing and handwriting thresholds. */
package unnamed;

public interface ViewConfigurationProvider {
    float getHandwritingLineMargin();

    long getDoubleTapTimeout();

    long getLongPressTimeout();

    float getHandwritingSlop();

    float getTouchSlop();

    float getMaximumFlingVelocity();
}
