/*
 * Shared image defaults: a 320 by 240 preview size and capture options built with the flag set to
 * false.
 */
package unnamed;

import android.util.Size;

public abstract class ImageConstants {
    public static final Size PREVIEW_SIZE = new Size(320, 240);
    public static final CaptureOptions DEFAULT_OPTIONS = new CaptureOptions(false);
}
