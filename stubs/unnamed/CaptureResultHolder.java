/* Stand-in for camera-pipe's frame info (renamed internal): a frame's result and its metadata. */
package unnamed;

import android.hardware.camera2.CaptureResult;

public final class CaptureResultHolder {
    public final CaptureResultData resultData;

    public CaptureResultHolder(CaptureResult result) {
        this.resultData = new CaptureResultData(result);
    }

    public CaptureResultData get() {
        return resultData;
    }

    public Object unwrapAs(Class type) {
        if (type.isInstance(resultData.captureResult)) return resultData.captureResult;
        return type.isInstance(resultData) ? resultData : null;
    }
}
