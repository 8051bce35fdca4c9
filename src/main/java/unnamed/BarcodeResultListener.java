/*
 * Receives the barcodes ML Kit found in one frame of the smart barcode scanner. The first one
 * with a value is returned to the caller once (ActionRunnable3 kind 6); a box without a value is
 * mapped onto the preview and handed to the zoom and focus step (DispatchTaskRunnable kind 16).
 * width and height are the frame's upright size.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.example.hxhapp.SmartBarcodeScannerActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;

public final class BarcodeResultListener implements OnSuccessListener<List<Barcode>> {
    public final SmartBarcodeScannerActivity activity;
    public final int width;
    public final int height;
    public final byte kind;

    public BarcodeResultListener(SmartBarcodeScannerActivity activity, int width, int height, byte kind) {
        this.activity = activity;
        this.width = width;
        this.height = height;
        this.kind = kind;
    }

    @Override
    public void onSuccess(List<Barcode> barcodes) {
        Barcode barcode = firstWithValue(barcodes);
        if (barcode != null) {
            if (activity.started.compareAndSet(false, true)) {
                activity.runOnUiThread(new ActionRunnable3(activity, barcode.getRawValue().trim(), barcode.getFormat(), (byte) 6));
            }
        } else if (!barcodes.isEmpty() && barcodes.get(0).getBoundingBox() != null) {
            RectF box = toView(barcodes.get(0).getBoundingBox(), width, height, activity.previewView);
            activity.runOnUiThread(new DispatchTaskRunnable(activity, new RectInfo(null, barcodes.get(0).getFormat(), box, 0f), (byte) 16));
        }
    }

    /* The first barcode whose value is not blank, or null. */
    public static Barcode firstWithValue(List<Barcode> barcodes) {
        for (Barcode barcode : barcodes) {
            String value = barcode.getRawValue();
            if (value != null && !value.trim().isEmpty()) return barcode;
        }
        return null;
    }

    /* Maps a box in an upright frame of the given size onto a centre-cropped preview view. */
    public static RectF toView(Rect box, int frameWidth, int frameHeight, View view) {
        float scale = Math.max(view.getWidth() / (float) Math.max(1, frameWidth),
                view.getHeight() / (float) Math.max(1, frameHeight));
        float dx = (view.getWidth() - frameWidth * scale) / 2f;
        float dy = (view.getHeight() - frameHeight * scale) / 2f;
        return new RectF(box.left * scale + dx, box.top * scale + dy, box.right * scale + dx, box.bottom * scale + dy);
    }
}
