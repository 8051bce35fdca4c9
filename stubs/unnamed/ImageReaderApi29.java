package unnamed;

import android.media.ImageReader;

/* Stand-in for AndroidX's API 29 ImageReader helper (renamed): a reader with usage flags. */
public final class ImageReaderApi29 {
    private ImageReaderApi29() {
    }

    public static ImageReader newInstance(int width, int height, int format, int maxImages, long usage) {
        return ImageReader.newInstance(width, height, format, maxImages, usage);
    }
}
