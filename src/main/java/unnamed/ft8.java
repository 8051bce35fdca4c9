/*
 * Exposes one int, computed once at class load from the running device's API level.
 */
package unnamed;

import android.os.Build;

public abstract class ft8 {
   public static final int a;

    static {
        boolean isApi31 = Build.VERSION.SDK_INT >= 31;
        // 0x02000000, the mutable PendingIntent flag, only set from API 31 on.
        a = isApi31 ? 33554432 : 0;
    }
}
