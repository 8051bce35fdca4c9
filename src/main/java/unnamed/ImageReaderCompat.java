/*
 * Creates an ImageReader wrapped in Config, passing usage flags only where the platform supports
 * them.
 */
package unnamed;

import android.media.ImageReader;
import android.os.Build;

public abstract class ImageReaderCompat {
   public static Config create(int width, int height, int format, int maxImages, long usage) {
      ImageReader reader;
      // Usage is applied through ImageReaderApi29 only on API 29 or later and only when it is
      // nonzero; otherwise the four-argument newInstance is used and usage is dropped.
      if (Build.VERSION.SDK_INT >= 29 && usage != 0L) {
         reader = ImageReaderApi29.newInstance(width, height, format, maxImages, usage);
      } else {
         reader = ImageReader.newInstance(width, height, format, maxImages);
      }

      return new Config(reader);
   }
}
