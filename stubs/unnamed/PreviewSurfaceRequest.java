/*
 * Stand-in for CameraX's SurfaceRequest (renamed): the size of the surface asked for.
 */
package unnamed;

import android.util.Size;

public class PreviewSurfaceRequest {
    public Size size;
}
