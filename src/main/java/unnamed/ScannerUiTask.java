/*
 * UI steps of the smart barcode scanner, chosen by kind: 0 and 1 report that a recognizer
 * failed, 3 shows that no date was recognised, 4 restores the OCR hint while no stable result
 * exists, and 5 focuses on the centre of the viewfinder once the camera is bound.
 */
package unnamed;

import android.graphics.RectF;

import com.example.hxhapp.R;
import com.example.hxhapp.SmartBarcodeScannerActivity;

public final class ScannerUiTask implements Runnable {
    public final SmartBarcodeScannerActivity activity;
    public final byte kind;

    public ScannerUiTask(SmartBarcodeScannerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        SmartBarcodeScannerActivity activity = this.activity;
        switch (kind) {
            case 0:
            case 1:
                if (!activity.resultLocked) {
                    activity.hintView.setText(activity.getString(R.string.barcode_scan_engine_mismatch));
                }
                break;
            case 3:
                activity.showDateNotRecognized();
                break;
            case 4:
                if (activity.scanning && !activity.resultLocked) {
                    activity.hintView.setText(activity.getString(R.string.barcode_scan_hint_ocr));
                }
                break;
            default: {
                RectF frame = activity.overlayView.getFrameRect();
                if (!frame.isEmpty()) {
                    activity.focusAt(frame.centerX(), frame.centerY(), true);
                }
                break;
            }
        }
    }
}
