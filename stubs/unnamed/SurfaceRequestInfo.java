/* Stand-in for CameraX's SurfaceRequest (renamed): the resolution wanted and where the surface goes. */
package unnamed;

import android.util.Size;
import android.view.Surface;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public class SurfaceRequestInfo {
    public final Size resolution;
    public Surface surface;

    public SurfaceRequestInfo(Size resolution) {
        this.resolution = resolution;
    }

    public void provide(Surface surface, Executor executor, Consumer<Object> onReleased) {
        this.surface = surface;
    }
}
