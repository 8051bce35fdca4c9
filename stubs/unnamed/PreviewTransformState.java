/*
 * Stand-in for CameraX's preview transformation state (renamed).
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

/**
 * Holds state only, with none of CameraX's matrix computation.
 */
public class PreviewTransformState {
    public Rect cropRect;
    public int rotationDegrees;
    public int targetRotation;
    public Size resolution;
    public boolean frontCamera;
    public boolean hasCameraTransform;
    public Matrix sensorToBufferTransform;
}
