/* Stand-in for CameraX's capture result wrapper (renamed): the result's values by key. */
package unnamed;

import android.hardware.camera2.CaptureResult;

import java.util.HashMap;
import java.util.Map;

public class CaptureResultWrapper {
    public final Map<CaptureResult.Key<?>, Object> values = new HashMap<>();
}
