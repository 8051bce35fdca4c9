/*
 * Enables or disables a low light boost on cameras whose auto-exposure modes include value 6,
 * doing the work in coroutine tasks on the holder's dispatch scope. The supported flag is fixed in
 * the constructor, and on an unsupported camera every enable request returns an ExposureController
 * that has already failed. The current level is kept both in an AtomicInteger and in an observable
 * LevelState, each starting at -1. bind reapplies the boost when a camera point arrives while
 * enabled, and reset cancels any pending request before asking for a disable.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.ArrayUtils;

public final class LowLightBoostController implements CameraBoundControl {
    public final boolean supported;
    public final ExecutorHolder scope;
    public final LevelState lowLightState;
    public final AtomicInteger currentLevel;
    public ExposureController pending;
    public kotlinx.coroutines.Deferred job;
    public CameraPoint cameraPoint;
    public final rv6 controller;
    public boolean enabled;

    public LowLightBoostController(CameraInfoSource cameraInfoSource, rv6 controller, ExecutorHolder executorHolder, CameraRegistry cameraListenerRegistry) {
        // These getClass calls are null checks that throw NullPointerException at once for a null
        // argument.
        controller.getClass();
        executorHolder.getClass();
        cameraListenerRegistry.getClass();
        this.controller = controller;
        this.scope = executorHolder;
        boolean contains = false;
        if (cameraInfoSource != null) {
            CameraInfoSource.KEYS.getClass();
            CameraCharacteristics.Key<int[]> key = CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES;
            key.getClass();
            int[] array = (int[]) ((CameraCharacteristicsReader) cameraInfoSource).get(key);
            // A missing modes array, or a null info source, leaves supported false.
            if (array != null) {
                contains = ArrayUtils.contains(array, 6);
            }
        }
        this.supported = contains;
        this.lowLightState = new LevelState(Integer.valueOf(-1));
        this.currentLevel = new AtomicInteger(-1);
        // The listener is registered only for supported cameras, so unsupported ones never get
        // camera updates.
        if (contains) {
            cameraListenerRegistry.addListener(new LowLightListener(this), executorHolder.executor);
        }
    }

    @Override
    public final void bind(CameraPoint cameraPoint) {
        this.cameraPoint = cameraPoint;
        // While enabled, a new camera point relaunches the enable task. A null point drops the
        // level to 0 without launching anything.
        if (this.enabled) {
            if (cameraPoint != null) {
                enableLowLightBoost(true, false);
                return;
            } else {
                setLevel(lowLightState, 0);
            }
        }
    }

    public final ExposureController enableLowLightBoost(boolean enable, boolean fromReset) {
        ExposureController exposureController = new ExposureController();
        if (!this.supported) {
            Throwable throwable = new IllegalStateException("Low Light Boost is not supported!");
            exposureController.fail(throwable);
            return exposureController;
        } else {
            // The controller is returned at once while the launched task runs in the background.
            CoroutineLauncher.launchJob(this.scope.dispatchScope, null, null, new EnableTask(null, this, exposureController, enable, fromReset), 3);
            return exposureController;
        }
    }

    @Override
    public final void reset() {
        ExposureController pending = this.pending;
        if (pending != null) {
            // The earlier pending request is cancelled with a message, and the field is cleared
            // before the disable is requested with fromReset true.
            ErrorFactory.cancel(pending, "There is a new enableLowLightBoost being set");
        }
        this.pending = null;
        enableLowLightBoost(false, true);
    }

    public final void setLevel(LevelState lowLightState, int level) {
        // getAndSet records the new level and returns the old one, so observers hear only of real
        // changes: setting 0 twice notifies them once.
        if (this.currentLevel.getAndSet(level) != level) {
            // setValue is used on the main thread and postValue everywhere else.
            if (ThreadGuard.isMainThread()) {
                lowLightState.setValue(Integer.valueOf(level));
            } else {
                lowLightState.postValue(level);
            }
        }
    }

    public final void updateAvailableModes(List modes) {
        if (!this.supported) {
            return;
        }

        // An empty list short-circuits to an already completed false result instead of launching a
        // task.
        if (modes.isEmpty()) {
            this.job = ResultFactory.completed(Boolean.FALSE);
            return;
        } else {
            this.job = CoroutineLauncher.launchAsync(this.scope.dispatchScope, null, new UpdateModesTask(this, modes, null, (byte) 5), 3);
            return;
        }
    }
}
