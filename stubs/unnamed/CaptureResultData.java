/* Stand-in for camera-pipe's frame metadata (renamed internal): one CaptureResult. */
package unnamed;

import android.hardware.camera2.CaptureResult;

public final class CaptureResultData {
    public final CaptureResult captureResult;

    public CaptureResultData(CaptureResult captureResult) {
        this.captureResult = captureResult;
    }
}
