/*
 * Stand-in for CameraX's surface result (renamed): code 0 the surface was used, 1 the request was
 * cancelled; and the surface.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceOutcome {
    public final int code;
    public final Surface surface;

    public SurfaceOutcome(int code, Surface surface) {
        this.code = code;
        this.surface = surface;
    }
}
