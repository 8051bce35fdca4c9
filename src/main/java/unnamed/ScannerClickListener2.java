/*
 * Handles clicks for one of three scanner-screen buttons, chosen by the mode byte given at
 * construction. Mode 0 starts a QR-only scan, 1 cancels and closes the activity, and any other
 * value toggles the torch using the activity's shared camera holder and flashOn flag.
 */
package unnamed;

import android.view.View;

import com.example.hxhapp.R;
import com.example.hxhapp.SmartQRCodeScannerActivity;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;

public final class ScannerClickListener2 implements View.OnClickListener {

    public final byte mode;
    public final SmartQRCodeScannerActivity activity;

    public ScannerClickListener2(SmartQRCodeScannerActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SmartQRCodeScannerActivity activity = this.activity;
        switch (mode) {
            case 0:
                int i = SmartQRCodeScannerActivity.DEFAULT_STATE;
                HmsScanAnalyzerOptions op = new HmsScanAnalyzerOptions.Creator()
                        .setHmsScanTypes(HmsScanBase.QRCODE_SCAN_TYPE)
                        .create();
                // 3202 is passed as the request code, so the scan result comes back to the
                // activity under this number.
                ScanUtil.startScan(activity, 3202, op);
                break;
            case 1:
                int i2 = SmartQRCodeScannerActivity.DEFAULT_STATE;
                activity.setResult(android.app.Activity.RESULT_CANCELED);
                activity.finish();
                break;
            default:
                int i1 = SmartQRCodeScannerActivity.DEFAULT_STATE;
                CameraHolder2 cameraHolder = activity.camera;
                if (cameraHolder != null && ((CameraInfo) cameraHolder.getCameraInfo()).delegate.hasFlashUnit()) {
                    // The flag is flipped, then applied and shown, so torch, flag and button stay
                    // in step. With no camera or no flash unit, the flag stays unchanged and a
                    // toast is shown.
                    activity.flashOn = !activity.flashOn;
                    ((CameraControlImpl) activity.camera.getCameraControl()).enableTorch(activity.flashOn);
                    activity.updateFlashButton();
                } else {
                    ToastHelper.show(activity, activity.getString(R.string.scan_torch_unsupported));
                }
                break;
        }
    }
}
