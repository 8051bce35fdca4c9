/*
 * Holds the key for a magnifier position value and reports platform magnifier support, which needs
 * API level 28 or higher.
 */
package unnamed;

import android.os.Build;

public abstract class MagnifierUtils {
    public static final ComposeKey MAGNIFIER_POSITION_KEY = new ComposeKey("MagnifierPositionInRoot");

    public static boolean isPlatformMagnifierSupported() {
        return Build.VERSION.SDK_INT >= 28;
    }
}
