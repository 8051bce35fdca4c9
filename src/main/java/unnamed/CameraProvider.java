/*
 * Process-wide camera provider around one TaskHolder. initAsync builds, at most once per holder, a
 * future chain: the holder's init future feeds a CameraController task, then an init task. The
 * result is stored in holder.future with a completion listener. Every caller gets that shared
 * future mapped through ProviderMapper. bindToLifecycle later reads the holder's controller and
 * fails unless its runtime exists.
 */
package unnamed;

import android.os.Build;
import android.os.Trace;

import androidx.camera.core.CameraSelector;

import java.util.Arrays;
import java.util.LinkedHashMap;
import kotlin.collections.EmptyList;

public final class CameraProvider {

    /**
     * All static entry points share this single holder.
     */
    public static final CameraProvider INSTANCE = new CameraProvider(new TaskHolder((byte) 1));

    public final TaskHolder taskHolder;

    public CameraProvider(TaskHolder holder) {
        this.taskHolder = holder;
    }

    public static final ProviderFuture initAsync(final BaseActivity activity) {
        TaskHolder holder = INSTANCE.taskHolder;
        ChainedFuture chainedFuture;
        // holder.lock makes the check and build of holder.future atomic, so concurrent callers
        // share one chain.
        synchronized (holder.lock) {
            Object marker = ProviderConstants.marker;
            int deviceId = 0;
            // Below API 34 the device id is always 0. Each id maps to one DeviceState in the
            // shared registry, created on first use, and the registry has its own lock because it
            // is a static map.
            if (Build.VERSION.SDK_INT >= 34) {
                deviceId = Api34Impl.getDeviceId(activity);
            }
            LinkedHashMap linkedHashMap = DeviceStateRegistry.states;
            synchronized (linkedHashMap) {
                DeviceState deviceState = (DeviceState) linkedHashMap.get(Integer.valueOf(deviceId));
                if (deviceState == null) {
                    deviceState = new DeviceState();
                    linkedHashMap.put(Integer.valueOf(deviceId), deviceState);
                }
                holder.deviceState = deviceState;
            }
            chainedFuture = (ChainedFuture) holder.future;
            // Only the first call builds the chain; later calls reuse holder.future.
            if (chainedFuture == null) {
                final CameraController cameraController = new CameraController(activity, null);
                ChainedFuture initChain = ChainedFuture.from(holder.initFuture);
                ControllerTask controllerTask = new ControllerTask(cameraController, (byte) 7);
                ChainedFuture controllerResult = FutureUtil.transform(initChain, new TaskFunction(controllerTask, (byte) 26), InlineExecutor.getInstance());
                InitTask initTask = new InitTask(holder, cameraController, activity, (byte) 10);
                TaskFunction initFunction = new TaskFunction(initTask, (byte) 27);
                InlineExecutor executor = InlineExecutor.getInstance();
                // Every stage runs on InlineExecutor.getInstance(). providerFuture is stored in
                // the holder before its listener is attached.
                ChainedFuture providerFuture = FutureUtil.transform(controllerResult, new FunctionAdapter(initFunction), executor);
                holder.future = providerFuture;
                HolderTask holderTask = new HolderTask(holder, (byte) 14);
                InlineExecutor listenerExecutor = InlineExecutor.getInstance();
                providerFuture.addListener(new ListenerRunnable(providerFuture, holderTask, (byte) 0), listenerExecutor);
                chainedFuture = FutureUtil.wrap(providerFuture);
            }
        }
        new ConfigTask((byte) 16);
        ProviderMapper mapper = new ProviderMapper();
        InlineExecutor resultExecutor = InlineExecutor.getInstance();
        // Mapping happens outside the lock, so callers do not hold holder.lock while the mapper is
        // attached.
        return FutureUtil.transform(chainedFuture, new FunctionAdapter(mapper), resultExecutor);
    }

    public final CameraHolder2 bindToLifecycle(BaseActivity activity, CameraSelector selector, UseCaseItem... useCases) {
        // Fails fast with NullPointerException on a null selector.
        selector.getClass();
        TaskHolder holder = this.taskHolder;
        // The varargs are copied, so later changes by the caller do not reach the resolution plan.
        UseCaseItem[] useCasesCopy = Arrays.copyOf(useCases, useCases.length);
        TraceUtil.beginSection("CX:bindToLifecycle");
        try {
            CameraController cameraController = (CameraController) holder.controller;
            boolean hasController = false;
            // With no controller yet, the mode check is skipped and binding proceeds.
            if (cameraController != null) {
                hasController = true;
            }
            int cameraMode = 0;
            if (hasController) {
                cameraController.getClass();
                CameraRuntime runtime = cameraController.runtime;
                if (runtime == null) {
                    throw new IllegalStateException("CameraX not initialized yet.");
                }
                CameraCoordinator coordinator = (CameraCoordinator) runtime.coordinator;
                synchronized (coordinator.lock) {
                    cameraMode = coordinator.concurrent ? 2 : 0;
                }
            }
            if (cameraMode == 2) {
                throw new UnsupportedOperationException("bindToLifecycle for single camera is not supported in concurrent camera mode, call unbindAll() first");
            }
            // Mode 1 is set before binding, inside the trace section.
            holder.setMode(1);
            return TaskHolder.bind(holder, activity, selector, new ResolutionPlan(Arrays.asList(useCasesCopy), EmptyList.INSTANCE));
        } finally {
            // The trace section is closed even when a check above throws.
            Trace.endSection();
        }
    }

    public final void unbindAll() {
        this.taskHolder.unbindAll();
        CameraController controller = (CameraController) taskHolder.controller;
        if (controller != null && controller.runtime != null) controller.runtime.provider.unbindAll();
    }
}
