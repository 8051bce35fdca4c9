/*
 * The on-device date OCR engine of the smart scanner (PP-OCR on Paddle Lite, which this build
 * does not have): detector and recognizer stay empty until a model is loaded, and without them
 * detectDates finds nothing, so the scanner relies on ML Kit text recognition alone.
 */
package unnamed;

import android.graphics.RectF;

import androidx.camera.core.ImageProxy;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class OcrEngine extends InkjetDateOcr {
    public volatile Object detector;
    public volatile Object recognizer;
    public volatile Object callback;
    public volatile boolean closed;
    public final AtomicBoolean warmupStarted = new AtomicBoolean(false);

    /* The dates read inside frameRect of a view of the given size; empty without a model. */
    public ArrayList<DateCandidate> detectDates(ImageProxy frame, RectF frameRect, int viewWidth, int viewHeight) {
        return new ArrayList<>();
    }
}
