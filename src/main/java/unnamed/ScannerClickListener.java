/*
 * Click handler for the scanner screens whose behaviour is fixed by the action byte. On the check
 * app's scanner: 0 cancels and closes, 1 opens the fallback scanner, and any other value toggles
 * the torch. On the smart barcode scanner: 0 cancels and closes, 1 opens the fallback scanner,
 * 2 toggles the torch, 3 and 4 start a date scan, 5 returns the read dates, and 6 switches a
 * single date between production and expiry date.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.hxhapp.BarcodeScannerActivity;
import com.example.hxhapp.R;
import com.example.hxhcheckapp.SmartBarcodeScannerActivity;

public final class ScannerClickListener implements View.OnClickListener {
    public final SmartBarcodeScannerActivity activity;
    public final com.example.hxhapp.SmartBarcodeScannerActivity smartActivity;

    public ScannerClickListener(SmartBarcodeScannerActivity activity, byte action) {
        super();
        this.action = action;
        this.activity = activity;
        this.smartActivity = null;
    }

    public ScannerClickListener(com.example.hxhapp.SmartBarcodeScannerActivity activity, byte action) {
        this.action = action;
        this.activity = null;
        this.smartActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (smartActivity != null) {
            onSmartClick();
            return;
        }
        SmartBarcodeScannerActivity activity = this.activity;
        switch (this.action) {
            case 0:
                // 0 equals Activity.RESULT_CANCELED, so the caller sees a cancelled scan.
                activity.setResult(0);
                activity.finish();
                break;
            case 1:
                activity.fallbackToLegacyScanner();
                break;
            default: {
                // Toggle the torch, or tell the user that none is available
                CameraHolder2 camera = activity.camera;
                // The flag flips only when the camera exists and the check passes, so it never
                // changes while the no-torch message is shown.
                if (camera != null && ((CameraInfo) camera.getCameraInfo()).delegate.hasFlashUnit()) {
                    activity.flashOn ^= true;
                    Object cameraControl = activity.camera.getCameraControl();
                    // The flag is read after the flip and passed to the control, then the button
                    // is refreshed to match it.
                    boolean enabled = activity.flashOn;
                    ((CameraControlImpl) cameraControl).enableTorch(enabled);
                    activity.updateFlashButton();
                } else {
                    MessageHelper.show(activity.scannerRoot, activity.getString(R.string.check_no_torch));
                }
            }
        }
    }

    public final void onSmartClick() {
        com.example.hxhapp.SmartBarcodeScannerActivity activity = smartActivity;
        ScanResult result = activity.currentResult;
        switch (action) {
            case 0:
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                break;
            case 1:
                activity.startActivityForResult(new Intent(activity, BarcodeScannerActivity.class), 3102);
                break;
            case 2:
                if (activity.camera != null && ((CameraInfo) activity.camera.getCameraInfo()).delegate.hasFlashUnit()) {
                    activity.flashOn = !activity.flashOn;
                    ((CameraControlImpl) activity.camera.getCameraControl()).enableTorch(activity.flashOn);
                    activity.updateFlashButton();
                } else {
                    SnackbarHelper.showShort(activity, activity.getString(R.string.scan_torch_unsupported));
                }
                break;
            case 3:
            case 4:
                activity.startScanning();
                break;
            case 5: {
                if (result == null) break;
                // A single date goes out as the kind the user chose with action 6.
                Intent data = new Intent();
                if (result.singleDate) {
                    data.putExtra(activity.productionMode ? "production_date" : "expiration_date", result.productionDate);
                } else {
                    data.putExtra("production_date", result.productionDate);
                    data.putExtra("expiration_date", result.expiryDate);
                }
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
                break;
            }
            default:
                if (result == null || !result.singleDate) break;
                activity.productionMode = !activity.productionMode;
                String label = activity.getString(activity.productionMode
                        ? R.string.barcode_scan_label_production : R.string.barcode_scan_label_expiry);
                activity.primaryDateView.setText(activity.getString(R.string.barcode_scan_date_tap_switch, label,
                        result.productionDate != null ? result.productionDate : ""));
                break;
        }
    }

    public final byte action;
}
