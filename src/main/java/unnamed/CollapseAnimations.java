/* Shared pieces of the expand/collapse animation of detail sections. */
package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.view.animation.DecelerateInterpolator;

public final class CollapseAnimations {
    public static final DecelerateInterpolator INTERPOLATOR = new DecelerateInterpolator();

    private CollapseAnimations() {
    }

    // True when the system animator duration scale is 0 (animations switched off).
    public static boolean areAnimationsDisabled(Context context) {
        return Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f) == 0f;
    }
}
