package unnamed;

import android.animation.ValueAnimator;

/* Stand-in for the animator duration scale listener of DynamicAnimation (renamed). */
public interface DurationListener extends ValueAnimator.DurationScaleChangeListener {
}
