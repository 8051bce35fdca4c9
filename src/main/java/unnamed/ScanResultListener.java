/*
 * Frame analyzer and zoom callback of the check app's barcode scanner. Each frame goes to the
 * ML Kit scanner while no other frame is in analysis; the first barcode with a value is returned
 * to the caller (ActionRunnable3 kind 5), a box without a value guides zoom and focus
 * (DispatchTaskRunnable kind 19). ML Kit's zoom suggestions are applied through ActionRunnable.
 */
package unnamed;

import android.media.Image;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.example.hxhcheckapp.SmartBarcodeScannerActivity;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ScanResultListener implements ImageAnalysis.Analyzer, ZoomSuggestionOptions.ZoomCallback {
    public final SmartBarcodeScannerActivity activity;
    /**
     * Set once the first barcode value is handed on. After that every frame is closed without
     * analysis and no second result is sent.
     */
    public final AtomicBoolean delivered = new AtomicBoolean(false);

    public ScanResultListener(SmartBarcodeScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean setZoom(float zoomRatio) {
        // Returning false tells ML Kit the zoom was not applied, which happens when no camera is
        // bound or the fallback has started. True only means the change was posted to the UI
        // thread.
        if (activity.camera == null || activity.fallbackTriggered.get()) return false;
        activity.runOnUiThread(new ActionRunnable(activity, zoomRatio, (byte) 1));
        return true;
    }

    @Override
    public void analyze(ImageProxy frame) {
        SmartBarcodeScannerActivity activity = this.activity;
        BarcodeScanner scanner = activity.barcodeAnalyzer;
        Image image = frame.getImage();
        // isScanning's compareAndSet is the last test, so it claims the in-flight slot only when
        // every other check has passed. An earlier claim would leave the flag set with no listener
        // to clear it.
        if (scanner == null || image == null || delivered.get() || activity.fallbackTriggered.get()
                || !activity.isScanning.compareAndSet(false, true)) {
            // Every frame has to be closed, or the analyzer receives no further frames.
            frame.close();
            return;
        }
        int rotation = frame.getImageInfo().getRotationDegrees();
        // At 90 or 270 degrees the upright image has its width and height swapped. A 640x480 frame
        // gives 480 wide and 640 high, the size the bounding box is mapped from.
        boolean rotated = rotation == 90 || rotation == 270;
        int width = rotated ? frame.getHeight() : frame.getWidth();
        int height = rotated ? frame.getWidth() : frame.getHeight();
        scanner.process(InputImage.fromMediaImage(image, rotation))
                .addOnSuccessListener(activity.cameraExecutor, barcodes -> {
                    Barcode barcode = BarcodeResultListener.firstWithValue(barcodes);
                    if (barcode != null) {
                        // compareAndSet lets only one success deliver, even when the results of
                        // two frames race.
                        if (delivered.compareAndSet(false, true)) {
                            activity.runOnUiThread(new ActionRunnable3(activity, barcode.getRawValue().trim(), barcode.getFormat(), (byte) 5));
                        }
                    } else if (!barcodes.isEmpty() && barcodes.get(0).getBoundingBox() != null) {
                        activity.runOnUiThread(new DispatchTaskRunnable(activity, new RectInfo(null, barcodes.get(0).getFormat(),
                                BarcodeResultListener.toView(barcodes.get(0).getBoundingBox(), width, height, activity.previewView), 0f), (byte) 19));
                    }
                })
                .addOnCompleteListener(activity.cameraExecutor, task -> {
                    // Runs after success or failure, closing the frame and freeing isScanning for
                    // the next frame.
                    frame.close();
                    activity.isScanning.set(false);
                });
    }
}
