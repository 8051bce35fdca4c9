package unnamed;

import android.content.Context;

/* Stand-in for CameraX's API 34 helper (renamed): the context's virtual device id. */
public final class Api34Impl {
    public static int getDeviceId(Context context) {
        return context.getDeviceId();
    }
}
