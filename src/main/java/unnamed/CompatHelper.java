/*
 * Static methods that each pass their arguments straight to one platform call, so callers can
 * reach those calls through a single class.
 */
package unnamed;

import android.hardware.camera2.params.SessionConfiguration;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Static wrappers around platform calls.
 */
public abstract class CompatHelper {
    public static void clearSpotShadowColor(BottomAppBar bottomAppBar) {
        // Sets the spot shadow color to 0, which as an ARGB value is fully transparent.
        bottomAppBar.setOutlineSpotShadowColor(0);
    }

    public static SessionConfiguration createSessionConfiguration(int i, ArrayList arrayList, Executor executor,
                                                                  android.hardware.camera2.CameraCaptureSession.StateCallback callback) {
        // Arguments pass unchanged into the SessionConfiguration constructor.
        return new SessionConfiguration(i, arrayList, executor, callback);
    }

    public static void clearAmbientShadowColor(BottomAppBar bottomAppBar) {
        bottomAppBar.setOutlineAmbientShadowColor(0);
    }
}
