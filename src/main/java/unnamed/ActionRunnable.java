/*
 * Runs one of four deferred actions chosen by actionType: a short leftward nudge animation on a
 * view, or an automatic zoom step on one of three scanner activities. The three scanner branches
 * follow the same steps. Each one skips when no camera is bound or its result or fallback flag is
 * already set, and allows at most one change per 900 ms (850 ms for the QR scanner). It then
 * clamps the requested scale to between 1 and the smaller of the device maximum and 4, applies it
 * through the camera control, and shows the chosen ratio in the hint text.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.example.hxhapp.MainActivity;
import com.example.hxhapp.R;
import com.example.hxhapp.SmartQRCodeScannerActivity;
import com.example.hxhcheckapp.SmartBarcodeScannerActivity;

import java.util.Locale;
import java.util.regex.Pattern;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 nudges a view, 1 and 2 zoom the two barcode scanners, and any
     * other value zooms the QR scanner.
     */
    public final byte actionType;
    /**
     * Cast in run to the type its branch expects, so pairing it with the wrong actionType throws
     * ClassCastException.
     */
    public final KeyEvent.Callback target;
    /**
     * For action 0 it multiplies the -0.7 offset; for the scanner actions it is the requested zoom
     * ratio before clamping.
     */
    public final float scale;

    public ActionRunnable(KeyEvent.Callback target, float scale, byte actionType) {
        this.actionType = actionType; // 动作类型
        this.target = target;
        this.scale = scale; // 缩放因子
    }

    @Override
    public final void run() {
        byte actionType = this.actionType;
        float scale = this.scale;
        KeyEvent.Callback target = this.target;
        switch (actionType) {
            case 0:
                View view = (View) target;
                Pattern pattern = MainActivity.numberUnitPattern;
                // Moves the view 0.7 times scale to the left over 60 ms, for example scale 10
                // gives translationX -7, and EndActionListener with type 7 runs once the move
                // ends.
                view.animate().translationX(-0.7F * scale).setDuration(60).withEndAction(new EndActionListener(view, (byte) 7)).start();
                break;
            case 1:
                SmartBarcodeScannerActivity scannerActivity = (SmartBarcodeScannerActivity) target;
                int requestNone = SmartBarcodeScannerActivity.REQUEST_NONE;
                if (scannerActivity.camera != null && !scannerActivity.fallbackTriggered.get()) {
                    long now = System.currentTimeMillis();
                    // Throttle: with lastCaptureTime 1000 and now 1800 the gap is 800, so nothing
                    // happens; the timestamp is updated only when a zoom is applied.
                    if (now - scannerActivity.lastCaptureTime >= 900) {
                        scannerActivity.lastCaptureTime = now;
                        // Clamp example: scale 6 with a device maximum of 3 gives min(6, min(3,
                        // 4)) = 3; scale 0.5 is raised to 1.
                        float zoom = Math.max(1.0F, Math.min(scale, Math.min(scannerActivity.getMaxZoomRatio(), 4.0F)));
                        ((CameraControlImpl) scannerActivity.camera.getCameraControl()).setZoomRatio(zoom);
                        scannerActivity.hintText.setText(scannerActivity.getString(R.string.check_scanner_auto_zoom, zoom));
                    }
                }
                break;
            case 2:
                com.example.hxhapp.SmartBarcodeScannerActivity barcodeScannerActivity = (com.example.hxhapp.SmartBarcodeScannerActivity) target;
                int flags = com.example.hxhapp.SmartBarcodeScannerActivity.DEFAULT_STATE;
                if (barcodeScannerActivity.camera != null && !barcodeScannerActivity.started.get()) {
                    long now = System.currentTimeMillis();
                    if (now - barcodeScannerActivity.pendingTimestamp >= 900) {
                        barcodeScannerActivity.pendingTimestamp = now;
                        float zoom = Math.max(1.0F, Math.min(scale, Math.min(barcodeScannerActivity.getMaxZoom(), 4.0F)));
                        ((CameraControlImpl) barcodeScannerActivity.camera.getCameraControl()).setZoomRatio(zoom);
                        // Unlike branch 1, this branch also records that an automatic zoom was
                        // applied by setting zoomPending.
                        barcodeScannerActivity.zoomPending = true;
                        // The ratio is formatted to one decimal, so 2.5 shows as "2.5". Branch 1
                        // instead passes the raw float to getString.
                        barcodeScannerActivity.hintView.setText(barcodeScannerActivity.getString(R.string.scan_hint_auto_zoom, String.format(Locale.CHINA, "%.1f", zoom)));
                    }
                }
                break;
            default:
                SmartQRCodeScannerActivity qrCodeScannerActivity = (SmartQRCodeScannerActivity) target;
                int noFlags = SmartQRCodeScannerActivity.DEFAULT_STATE;
                if (qrCodeScannerActivity.camera != null && !qrCodeScannerActivity.resultPosted.get()) {
                    long now = System.currentTimeMillis();
                    // The QR scanner uses a shorter 850 ms interval between automatic zoom
                    // changes.
                    if (now - qrCodeScannerActivity.lastAnalysisTime >= 850) {
                        qrCodeScannerActivity.lastAnalysisTime = now;
                        float zoom = Math.max(1.0F, Math.min(scale, Math.min(qrCodeScannerActivity.getMaxZoom(), 4.0F)));
                        ((CameraControlImpl) qrCodeScannerActivity.camera.getCameraControl()).setZoomRatio(zoom);
                        qrCodeScannerActivity.hintView.setText(qrCodeScannerActivity.getString(R.string.scan_hint_auto_zoom, String.format(Locale.CHINA, "%.1f", zoom)));
                    }
                }
                break;
        }
    }
}
