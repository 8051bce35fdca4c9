/* Stand-in for camera-pipe's per-frame result listener (renamed internal). */
package unnamed;

public interface CaptureResultListener {
    void onCaptureResult(CaptureSessionHandle request, long frameNumber, CaptureResultHolder result);
}
