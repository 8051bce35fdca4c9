/*
 * Whether the system animator duration scale is 0 (animations turned off).
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

public final class AnimationSettings {
    private AnimationSettings() {
    }

    public static boolean areAnimationsDisabled(Context context) {
        return Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f) == 0f;
    }
}
