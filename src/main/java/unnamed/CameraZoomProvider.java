/*
 * Reports a camera without zoom: minimum and maximum ratio are both 1.0, and zoom requests
 * complete at once without doing anything. Only the sensor active array size is read from the
 * camera, with a fixed fallback rectangle when it is missing.
 */
package unnamed;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.util.Log;

import java.util.List;
import kotlin.Unit;

public final class CameraZoomProvider implements CameraZoomSource {
   public static final List requiredKeys = CollectionUtils2.listOf(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
   public final CameraHolder cameraHolder;

   public CameraZoomProvider(final CameraHolder cameraHolder) {
      this.cameraHolder = cameraHolder;
   }

   @Override
   public final ValueProvider2 setZoom(final float ratio, final CameraPoint point) {
      // Throws NullPointerException for a null point; the ratio is ignored.
      point.getClass();
      return Deferreds.completed(Unit.INSTANCE);
   }

   @Override
   public final Rect getActiveArraySize() {
      CameraInfoSource info = cameraHolder.info;
      CameraCharacteristics.Key<Rect> key = CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE;
      // cameraHolder.info must be a CameraCharacteristicsReader, or this cast throws.
      CameraCharacteristicsReader reader = (CameraCharacteristicsReader) info;
      Rect rect = (Rect) reader.get(key);
      if (rect == null) {
         // Level 5 is Log.WARN; the warning is printed only if that level is enabled for the tag.
         if (LogChecks.isLoggable(5, "CXCP")) {
            Log.w("CXCP", "Failed to read SENSOR_INFO_ACTIVE_ARRAY_SIZE for " + CameraIdFormatter.format(reader.cameraId) + "!");
         }
         return new Rect(0, 0, 4000, 3000);
      }
      return rect;
   }

   @Override
   public final float getMinZoomRatio() {
      return 1.0F;
   }

   @Override
   public final ValueProvider2 resetZoom(final CameraPoint point) {
      point.getClass();
      return Deferreds.completed(Unit.INSTANCE);
   }

   @Override
   public final float getMaxZoomRatio() {
      return 1.0F;
   }
}
