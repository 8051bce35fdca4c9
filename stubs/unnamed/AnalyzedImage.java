/*
 * Stand-in for CameraX's internal settable image proxy (not public): a frame with replaced image
 * info, its size and the lock that guards its crop rectangle.
 */
package unnamed;

import android.graphics.Rect;

import androidx.camera.core.ImageInfo;

public final class AnalyzedImage {
    public final ImageFrame frame;
    public final ImageInfo imageInfo;
    public final int width;
    public final int height;
    public final Object lock = new Object();
    public Rect cropRect;

    public AnalyzedImage(ImageFrame frame, Object size, ImageInfo imageInfo) {
        this.frame = frame;
        this.imageInfo = imageInfo;
        this.width = frame.getWidth();
        this.height = frame.getHeight();
    }
}
