/*
 * Handles capture results one frame at a time. From each frame's auto-exposure state and exposure
 * compensation, it decides whether to complete the shared ExposureController with 0. Frames that
 * do not qualify are ignored, and later frames are checked again.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;

/**
 * Completes the controller with 0 once the auto-exposure state is 2, 3 or 4 (converged, locked
 * or flash required) and the exposure compensation is 0. When either value is missing, a present
 * exposure compensation of 0 is enough.
 */
public final class AutoExposureCallback implements CaptureResultListener
{
	public final ExposureController controller;

	public AutoExposureCallback(ExposureController controller) {
		this.controller = controller;
	}

	@Override
	public final void onCaptureResult(CaptureSessionHandle captureSession, long frameNumber, CaptureResultHolder captureResultHolder) {
		Integer zero = 0;
		CaptureResultData captureResultData = captureResultHolder.resultData;
		CaptureResult.Key<Integer> key = CaptureResult.CONTROL_AE_STATE;
		// These getClass calls throw only on null, so they check the key and the result data
		// before the lookup.
		key.getClass();
		captureResultData.getClass();
		// CaptureResult.get returns null when the frame does not report this key.
		Integer aeState = captureResultData.captureResult.get(key);
		CaptureResult.Key<Integer> key2 = CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION;
		key2.getClass();
		captureResultData.getClass();
		Integer compensation = captureResultData.captureResult.get(key2);
		if (aeState != null && compensation != null) {
			int intValue = aeState;
			// For example, state 2 with compensation 0 completes; state 1 with compensation 0 does
			// nothing; state null with compensation 0 completes.
			if ((intValue == 2 || intValue == 3 || intValue == 4) && compensation.intValue() == 0) {
				this.controller.complete(zero);
			}
		} else if (compensation != null && compensation.intValue() == 0) {
			this.controller.complete(zero);
		}
	}
}
