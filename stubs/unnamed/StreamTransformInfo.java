/*
 * Stand-in for CameraX's SurfaceRequest.TransformationInfo (renamed).
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

/**
 * Mutable public fields stand in for TransformationInfo's read-only getters.
 */
public class StreamTransformInfo {
    public Rect cropRect;
    public int rotationDegrees;
    public int targetRotation;
    public boolean hasCameraTransform;
    public Matrix sensorToBufferTransform;
}
