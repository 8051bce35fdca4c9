/*
 * Holds the key for a magnifier position value and reports platform magnifier support, which needs
 * API level 28 or higher.
 */
package unnamed;

import android.os.Build;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

public abstract class MagnifierUtils {
    public static final SemanticsPropertyKey MAGNIFIER_POSITION_KEY = new SemanticsPropertyKey("MagnifierPositionInRoot", false);

    public static boolean isPlatformMagnifierSupported() {
        return Build.VERSION.SDK_INT >= 28;
    }
}
