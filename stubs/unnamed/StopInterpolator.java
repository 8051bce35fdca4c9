/* Stand-in for a library motion stop-logic interface (renamed): an interpolator that reports its start velocity and when it has come to rest. */
package unnamed;

import android.view.animation.Interpolator;

public interface StopInterpolator extends Interpolator {
    float getInitialVelocity();

    boolean isAtRest();
}
