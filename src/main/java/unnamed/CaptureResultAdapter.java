/*
 * Presents the camera CaptureResult held in a CaptureResultHolder as a ChangeEvent, translating
 * the framework's integer states into this program's flash, autofocus, exposure and white balance
 * values. Every getter reads captureResultHolder.get() again, so each answer follows whatever
 * result the holder has at that moment. Missing keys and unrecognized states both map to an
 * unknown value. Unrecognized states also log the frame number at debug level under the tag CXCP.
 * The session supplies the configuration, and unwrapAs reaches the holder or whatever the holder
 * wraps.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;
import android.util.Log;

public final class CaptureResultAdapter implements ChangeEvent, ScopeListener {

    public final CaptureSession captureSession;
    public final CaptureResultHolder captureResultHolder;

    public CaptureResultAdapter(CaptureSession captureSession,
                           CaptureResultHolder captureResultHolder) {
        this.captureSession = captureSession;
        this.captureResultHolder = captureResultHolder;
    }

    /**
     * Looks up the configuration in the session under ConfigKeys.CONFIG_KEY, with
     * CaptureConfig.DEFAULT when none is stored.
     */
    @Override
    public CaptureConfig getConfig() {
        return (CaptureConfig) captureSession.get(ConfigKeys.CONFIG_KEY, CaptureConfig.DEFAULT);
    }

    @Override
    public long getSensorTimestamp() {
        // A result without SENSOR_TIMESTAMP yields -1.
        Long timestamp = captureResultHolder.get().captureResult.get(CaptureResult.SENSOR_TIMESTAMP);
        return timestamp != null ? timestamp : -1L;
    }

    @Override
    public int getFlashState() {
        CaptureResult result = captureResultHolder.get().captureResult;
        Integer state = result.get(CaptureResult.FLASH_STATE);
        // Flash states become plain codes: a missing key gives 1, unavailable or charging gives 2,
        // ready gives 3, fired or partial gives 4, and anything else gives 1.
        if (state == null) {
            return 1;
        } else if (state == CaptureResult.FLASH_STATE_UNAVAILABLE
                || state == CaptureResult.FLASH_STATE_CHARGING) {
            return 2;
        } else if (state == CaptureResult.FLASH_STATE_READY) {
            return 3;
        } else if (state == CaptureResult.FLASH_STATE_FIRED
                || state == CaptureResult.FLASH_STATE_PARTIAL) {
            return 4;
        } else {
            // The frame number is fetched only when debug logging for the tag is enabled.
            if (LogChecks.isLoggable(Log.DEBUG, "CXCP")) {
                FrameLogger.log(result.getFrameNumber());
            }
            return 1;
        }
    }

    @Override
    public AfState getAfState() {
        CaptureResult result = captureResultHolder.get().captureResult;
        Integer state = result.get(CaptureResult.CONTROL_AF_STATE);
        if (state == null) {
            return AfState.UNKNOWN;
        } else if (state == CaptureResult.CONTROL_AF_STATE_INACTIVE) {
            return AfState.INACTIVE;
        } else if (state == CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN
                || state == CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN) {
            return AfState.SCANNING;
        } else if (state == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED) {
            return AfState.LOCKED_FOCUSED;
        } else if (state == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED) {
            return AfState.LOCKED_NOT_FOCUSED;
        } else if (state == CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED) {
            return AfState.PASSIVE_FOCUSED;
        } else if (state == CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED) {
            return AfState.PASSIVE_NOT_FOCUSED;
        } else {
            if (LogChecks.isLoggable(Log.DEBUG, "CXCP")) {
                FrameLogger.log(result.getFrameNumber());
            }
            return AfState.UNKNOWN;
        }
    }

    @Override
    public AeState getAeState() {
        CaptureResult result = captureResultHolder.get().captureResult;
        Integer state = result.get(CaptureResult.CONTROL_AE_STATE);
        if (state == null) {
            return AeState.UNKNOWN;
        } else if (state == CaptureResult.CONTROL_AE_STATE_INACTIVE) {
            return AeState.INACTIVE;
        } else if (state == CaptureResult.CONTROL_AE_STATE_PRECAPTURE
                || state == CaptureResult.CONTROL_AE_STATE_SEARCHING) {
            return AeState.SEARCHING;
        } else if (state == CaptureResult.CONTROL_AE_STATE_CONVERGED) {
            return AeState.CONVERGED;
        } else if (state == CaptureResult.CONTROL_AE_STATE_LOCKED) {
            return AeState.LOCKED;
        } else if (state == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED) {
            return AeState.FLASH_REQUIRED;
        } else {
            if (LogChecks.isLoggable(Log.DEBUG, "CXCP")) {
                FrameLogger.log(result.getFrameNumber());
            }
            return AeState.UNKNOWN;
        }
    }

    @Override
    public AwbState getAwbState() {
        CaptureResult result = captureResultHolder.get().captureResult;
        Integer state = result.get(CaptureResult.CONTROL_AWB_STATE);
        if (state == null) {
            return AwbState.UNKNOWN;
        } else if (state == CaptureResult.CONTROL_AWB_STATE_INACTIVE) {
            return AwbState.INACTIVE;
        } else if (state == CaptureResult.CONTROL_AWB_STATE_SEARCHING) {
            return AwbState.METERING;
        } else if (state == CaptureResult.CONTROL_AWB_STATE_CONVERGED) {
            return AwbState.CONVERGED;
        } else if (state == CaptureResult.CONTROL_AWB_STATE_LOCKED) {
            return AwbState.LOCKED;
        } else {
            if (LogChecks.isLoggable(Log.DEBUG, "CXCP")) {
                FrameLogger.log(result.getFrameNumber());
            }
            return AwbState.UNKNOWN;
        }
    }

    @Override
    public Object unwrapAs(Class other) {
        // Asking for CaptureResultHolder returns the holder itself; any other class is passed on
        // to the holder's own unwrapAs.
        return other.equals(CaptureResultHolder.class) ? captureResultHolder :
                captureResultHolder.unwrapAs(other);
    }
}
