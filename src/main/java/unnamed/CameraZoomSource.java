/* A camera's zoom: its ratio range and active array, and zoom requests that complete as deferreds. */
package unnamed;

import android.graphics.Rect;

public interface CameraZoomSource {
    ValueProvider2 setZoom(float ratio, CameraPoint point);

    Rect getActiveArraySize();

    float getMinZoomRatio();

    ValueProvider2 resetZoom(CameraPoint point);

    float getMaxZoomRatio();
}
