/*
 * UI step of the QR scanner: once the camera is bound, focuses on the viewfinder's centre.
 */
package unnamed;

import android.graphics.RectF;

import com.example.hxhapp.SmartQRCodeScannerActivity;

public final class QrScannerUiTask implements Runnable {
    public final SmartQRCodeScannerActivity activity;
    public final byte kind;

    public QrScannerUiTask(SmartQRCodeScannerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        RectF frame = activity.overlayView.getFrameRect();
        if (!frame.isEmpty()) {
            activity.focusAt(frame.centerX(), frame.centerY(), true);
        }
    }
}
