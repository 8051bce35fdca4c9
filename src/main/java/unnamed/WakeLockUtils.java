/*
 * Builds a decimal string from the process id shifted left 32 bits and ORed with the wake lock's
 * identity hash, then joins the given text, taking null or empty text as empty.
 */
package unnamed;

import android.os.PowerManager;
import android.text.TextUtils;

public abstract class WakeLockUtils {
    public static final float ICON_PADDING_DP = 24.0f;
    public static final float ICON_SIZE_DP = 24.0f;

    public static void buildWakeLockTag(PowerManager.WakeLock wakeLock, String str) {
        String prefix2 = String.valueOf((((long) android.os.Process.myPid()) << 32) | ((long) System.identityHashCode(wakeLock)));
        if (TextUtils.isEmpty(str)) {
            str = "";
        }
        String.valueOf(prefix2).concat(String.valueOf(str));
    }
}
