/*
 * Frame analyzer and zoom callback of the QR scanner. Each frame goes to the ML Kit scanner while
 * no other frame is in analysis; the first QR code with text is returned to the caller once
 * (DispatchTaskRunnable kind 20). ML Kit's zoom suggestions are applied through ActionRunnable.
 */
package unnamed;

import android.media.Image;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.example.hxhapp.SmartQRCodeScannerActivity;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.concurrent.atomic.AtomicBoolean;

public final class QrScanCallback implements ImageAnalysis.Analyzer, ZoomSuggestionOptions.ZoomCallback {
    public final SmartQRCodeScannerActivity activity;
    public final AtomicBoolean busy = new AtomicBoolean(false);

    public QrScanCallback(SmartQRCodeScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean setZoom(float zoomRatio) {
        if (activity.camera == null || activity.resultPosted.get()) return false;
        activity.runOnUiThread(new ActionRunnable(activity, zoomRatio, (byte) 3));
        return true;
    }

    @Override
    public void analyze(ImageProxy frame) {
        SmartQRCodeScannerActivity activity = this.activity;
        BarcodeScanner scanner = activity.scanSession;
        Image image = frame.getImage();
        if (scanner == null || image == null || activity.resultPosted.get() || !busy.compareAndSet(false, true)) {
            frame.close();
            return;
        }
        scanner.process(InputImage.fromMediaImage(image, frame.getImageInfo().getRotationDegrees()))
                .addOnSuccessListener(activity.executor, barcodes -> {
                    Barcode barcode = BarcodeResultListener.firstWithValue(barcodes);
                    if (barcode != null && activity.resultPosted.compareAndSet(false, true)) {
                        activity.runOnUiThread(new DispatchTaskRunnable(activity, barcode.getRawValue().trim(), (byte) 20));
                    }
                })
                .addOnCompleteListener(activity.executor, task -> {
                    frame.close();
                    busy.set(false);
                });
    }
}
