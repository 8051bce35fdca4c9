/*
 * Pinch zoom of the camera scanners (kind 0 the smart barcode scanner, 1 the check app's
 * scanner, 2 the QR scanner): the zoom ratio follows the gesture between 1 and the camera's
 * maximum (at most 4).
 */
package unnamed;

import android.view.ScaleGestureDetector;

import com.example.hxhapp.SmartQRCodeScannerActivity;

/**
 * onScale casts activity by kind, so kind must match the activity's actual class.
 */
public final class PinchZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final Object activity;
    public final byte kind;

    public PinchZoomListener(Object activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // The factor is relative to the last handled event, so the ratio compounds: 2 × 1.5 gives
        // 3, clamped to a maximum of 2.5 gives 2.5; 2 × 0.4 gives 0.8, raised to 1.
        float factor = detector.getScaleFactor();
        if (kind == 0) {
            com.example.hxhapp.SmartBarcodeScannerActivity a = (com.example.hxhapp.SmartBarcodeScannerActivity) activity;
            // Returning false leaves the event unhandled, so the detector keeps accumulating the
            // scale until a camera is bound.
            if (a.camera == null) return false;
            a.zoomRatio = Math.max(1f, Math.min(a.zoomRatio * factor, a.getMaxZoom()));
            ((CameraControlImpl) a.camera.getCameraControl()).setZoomRatio(a.zoomRatio);
        } else if (kind == 1) {
            // Same clamping, but this activity supplies its maximum through getMaxZoomRatio.
            com.example.hxhcheckapp.SmartBarcodeScannerActivity a = (com.example.hxhcheckapp.SmartBarcodeScannerActivity) activity;
            if (a.camera == null) return false;
            a.zoomRatio = Math.max(1f, Math.min(a.zoomRatio * factor, a.getMaxZoomRatio()));
            ((CameraControlImpl) a.camera.getCameraControl()).setZoomRatio(a.zoomRatio);
        } else {
            SmartQRCodeScannerActivity a = (SmartQRCodeScannerActivity) activity;
            if (a.camera == null) return false;
            a.zoomRatio = Math.max(1f, Math.min(a.zoomRatio * factor, a.getMaxZoom()));
            ((CameraControlImpl) a.camera.getCameraControl()).setZoomRatio(a.zoomRatio);
        }
        // Marks the event handled, so the next factor is measured from here.
        return true;
    }
}
