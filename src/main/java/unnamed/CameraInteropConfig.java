/*
 * Holds three optional camera hooks: a device state callback, a capture session listener and a
 * retry timeout. It compares, hashes and prints them as one value.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

public final class CameraInteropConfig {
    public final CameraDevice.StateCallback deviceStateCallback;
    public final CaptureListener captureSessionListener;
    public final RetryTimeout openRetryMaxTimeout;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CameraInteropConfig)) {
            return false;
        } else {
            CameraInteropConfig xconfig = (CameraInteropConfig) other;
            // Compares field by field with Objects2.equal and returns false at the first
            // difference.
            if (!Objects2.equal(deviceStateCallback, xconfig.deviceStateCallback)) {
                return false;
            } else if (!Objects2.equal(captureSessionListener, xconfig.captureSessionListener)) {
                return false;
            } else {
                return Objects2.equal(openRetryMaxTimeout, xconfig.openRetryMaxTimeout);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Computes ((a * 31 + b) * 31 + c) * 31, where a null field counts as 0; the timeout
        // contributes Long.hashCode of its value rather than its own hashCode. All three null
        // gives 0.
        return ((((deviceStateCallback != null ? deviceStateCallback.hashCode() : 0) * 31 +
                (captureSessionListener != null ? captureSessionListener.hashCode() : 0)) * 31)
                + (openRetryMaxTimeout != null ?
                Long.hashCode(openRetryMaxTimeout.value) : 0)) * 31;
    }

    @Override
    public final String toString() {
        // Always ends with cameraSystemCallbacks=null, since the class has no such field.
        return
                "CameraInteropConfig(cameraDeviceStateCallback=" + deviceStateCallback +
                        ", cameraCaptureSessionListener=" + captureSessionListener +
                        ", cameraOpenRetryMaxTimeout=" + openRetryMaxTimeout +
                        ", cameraSystemCallbacks=null)";

    }

    /**
     * Each bit set in flags drops the matching argument: bit 1 the callback, bit 2 the listener,
     * bit 4 the timeout. Flags 5 keeps only the listener, and 7 leaves all three null.
     */
    public CameraInteropConfig(CameraDevice.StateCallback deviceStateCallback,
                               CaptureListener captureSessionListener,
                               RetryTimeout openRetryMaxTimeout, int flags) {
        CameraDevice.StateCallback deviceStateCallback2 = (flags & 1) != 0 ? null : deviceStateCallback;
        CaptureListener captureSessionListener2 = (flags & 2) != 0 ? null : captureSessionListener;
        RetryTimeout openRetryMaxTimeout2 = (flags & 4) != 0 ? null : openRetryMaxTimeout;
        this.deviceStateCallback = deviceStateCallback2;
        this.captureSessionListener = captureSessionListener2;
        this.openRetryMaxTimeout = openRetryMaxTimeout2;
    }
}
