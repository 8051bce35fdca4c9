package unnamed;

import android.graphics.Bitmap;

/* Stand-in for ML Kit's InputImage (renamed): a bitmap with its size and rotation. */
public class InputImage {
    public final Bitmap bitmap;
    public final int width;
    public final int height;
    public final int rotation;

    public InputImage(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.rotation = rotation;
    }
}
