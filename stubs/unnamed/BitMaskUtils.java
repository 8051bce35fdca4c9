/*
 * Each method passes its flags unchanged to the Compose runtime's updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/* Stand-in for Compose's changed-flags update (renamed): hands on to the Compose runtime. */
public final class BitMaskUtils {
    private BitMaskUtils() {
    }

    public static int updateChangedFlags(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }
    public static int adjustFlags(int flags) { return updateChangedFlags(flags); }
    public static int normalizeMask(int flags) { return updateChangedFlags(flags); }
    public static int toFlags(int flags) { return updateChangedFlags(flags); }
    public static int a(int flags) { return updateChangedFlags(flags); }
}
