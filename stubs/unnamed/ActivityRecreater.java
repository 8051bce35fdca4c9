package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.WeakHashMap;

/* Stand-in for AndroidX core's ActivityRecreator (renamed): its main handler, the reflective
 * hooks it looks up (none are looked up here, so recreate() is always used) and the
 * token/record maps. */
public final class ActivityRecreater {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Method recreateMethod;
    public static Method stopMethod;
    public static Method legacyStopMethod;
    public static final Map<Object, Object> activityTokens = new WeakHashMap<>();
    public static final Map<Object, Object> activityRecords = new WeakHashMap<>();

    private ActivityRecreater() {
    }
}
