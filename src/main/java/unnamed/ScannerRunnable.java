/*
 * Runs one of three UI actions on a SmartBarcodeScannerActivity, chosen by the mode fixed when the
 * runnable is built.
 */
package unnamed;

import android.graphics.RectF;

import com.example.hxhapp.R;
import com.example.hxhcheckapp.SmartBarcodeScannerActivity;

public final class ScannerRunnable implements Runnable {
    public final byte mode;
    public final SmartBarcodeScannerActivity activity;

    public ScannerRunnable(SmartBarcodeScannerActivity smartBarcodeScannerActivity, byte b) {
        this.mode = b;
        this.activity = smartBarcodeScannerActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            // Focuses on the centre of the overlay frame with the flag true, then shows the
            // placement hint.
            case 0: {
                SmartBarcodeScannerActivity scannerActivity = this.activity;
                RectF frameRect = scannerActivity.overlayView.getFrameRect();
                scannerActivity.focusAt(frameRect.centerX(), frameRect.centerY(), true);
                scannerActivity.hintText.setText(scannerActivity.getString(R.string.check_ui_scanner_place_hint));
                break;
            }
            case 1: {
                SmartBarcodeScannerActivity scannerActivity = this.activity;
                // Clears the candidate rectangle, then refocuses on the frame centre with the flag
                // false. The refocus is skipped when RectF.isEmpty reports a zero or negative
                // width or height.
                scannerActivity.overlayView.setCandidateRect(null);
                RectF rectF = scannerActivity.overlayView.getFrameRect();
                if (!rectF.isEmpty()) {
                    scannerActivity.focusAt(rectF.centerX(), rectF.centerY(), false);
                }
                break;
            }
            default: {
                // Any mode other than 0 or 1 only changes the hint text.
                this.activity.hintText.setText(this.activity.getString(R.string.check_scanner_refocusing));
                break;
            }
        }
    }
}
