package unnamed;

import android.app.Application;
import android.content.pm.PackageInfo;

import androidx.core.content.pm.PackageInfoCompat;

/* Stand-in for AndroidX's API-28 helpers (renamed): long version code and process name. */
public final class VersionCodeCompat {
    private VersionCodeCompat() {
    }

    public static long getLongVersionCode(PackageInfo info) {
        return PackageInfoCompat.getLongVersionCode(info);
    }

    public static String getProcessName() {
        return Application.getProcessName();
    }
}
