/*
 * The pulse of a checked item's icon: skipped when animations are off, eased with an overshoot.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

public final class PulseAnimations {
    public static final Interpolator interpolator = new OvershootInterpolator(1.4f);

    private PulseAnimations() {
    }

    public static boolean animationsDisabled(Context context) {
        return AnimationSettings.areAnimationsDisabled(context);
    }
}
