/* Stand-in for a renamed CameraX image type: a camera frame, handed on to CameraX's ImageProxy. */
package unnamed;

import androidx.camera.core.ImageProxy;

public interface ImageFrame extends ImageProxy {
}
