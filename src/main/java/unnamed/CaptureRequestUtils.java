/*
 * Helpers for camera2 capture requests. applyValues walks a map and hands each entry to
 * setRequestValue, which writes it into the CaptureRequest.Builder. attach wraps a modifier with
 * an AttachElement for the given callback.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.util.Log;

import java.util.Map;
import java.util.Set;

public abstract class CaptureRequestUtils {
    public static final Modifier2 attach(Modifier2 modifier, AttachCallback callback) {
        return new Modifier2(modifier.then(new AttachElement(callback)).modifier);
    }

    public static final void setRequestValue(CaptureRequest.Builder builder, Object obj, Object obj2) {
        // Null keys, and keys that are not a CaptureRequest.Key, are skipped without any message.
        if (obj != null && obj instanceof CaptureRequest.Key) {
            try {
                builder.set((CaptureRequest.Key) obj, obj2);
                return;
            } catch (IllegalArgumentException e) {
                Log.w("", "Failed to set [" + ((CaptureRequest.Key) obj).getName() + ": " + obj2 + "] on CaptureRequest.Builder", e);
                return;
            }
        }
    }

    public static final void applyValues(CaptureRequest.Builder builder, Map map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            setRequestValue(builder, entry.getKey(), entry.getValue());
        }
    }
}
