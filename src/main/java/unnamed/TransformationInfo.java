/*
 * Holds six fields set once in the constructor, which rejects a null transform matrix. equals,
 * hashCode and toString each read every field, so any added field must go into all three.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

/**
 * Immutable value describing crop, rotation and sensor-to-buffer transform of an image.
 */
public final class TransformationInfo {
    public final Rect cropRect;
    public final int rotationDegrees;
    public final int targetRotation;
    public final boolean hasCameraTransform;
    public final Matrix sensorToBufferTransform;
    public final boolean isMirroring;

    public TransformationInfo(Rect cropRect, int rotationDegrees, int targetRotation,
                              boolean hasCameraTransform, Matrix sensorToBufferTransform,
                              boolean isMirroring) {
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.targetRotation = targetRotation;
        this.hasCameraTransform = hasCameraTransform;
        // cropRect must be non-null too, because equals and hashCode call methods on it.
        if (sensorToBufferTransform == null) {
            Failures.nullArgument("Null getSensorToBufferTransform");
            // If Failures.nullArgument returns instead of throwing, throw null raises a
            // NullPointerException, so construction never finishes with a null matrix.
            throw null;
        }
        this.sensorToBufferTransform = sensorToBufferTransform;
        this.isMirroring = isMirroring;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TransformationInfo)) {
            return false;
        }
        TransformationInfo other = (TransformationInfo) o;
        // Rect and Matrix compare through their own equals, so two infos holding distinct but
        // equal-valued objects compare equal.
        return cropRect.equals(other.cropRect)
                && rotationDegrees == other.rotationDegrees
                && targetRotation == other.targetRotation
                && hasCameraTransform == other.hasCameraTransform
                && sensorToBufferTransform.equals(other.sensorToBufferTransform)
                && isMirroring == other.isMirroring;
    }

    @Override
    public final int hashCode() {
        // Starts from the crop hash XOR 0xf4243, then for each later field multiplies by 1000003
        // and XORs in the field. Booleans add 1231 for true and 1237 for false.
        return (((((cropRect.hashCode() ^ 0xf4243) * 1000003 ^ rotationDegrees) * 1000003 ^ targetRotation) * 1000003
                ^ (hasCameraTransform ? 1231 : 1237)) * 1000003
                ^ sensorToBufferTransform.hashCode()) * 1000003 ^ (isMirroring ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "TransformationInfo{getCropRect=" + cropRect + ", getRotationDegrees=" + rotationDegrees
                + ", getTargetRotation=" + targetRotation + ", hasCameraTransform=" + hasCameraTransform
                + ", getSensorToBufferTransform=" + sensorToBufferTransform + ", isMirroring=" + isMirroring + "}";
    }
}
