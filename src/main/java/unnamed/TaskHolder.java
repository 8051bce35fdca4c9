/*
 * State of the process camera provider (and, for the animation screens, a transition's enabled
 * and value states): the controller, the init, provider and shutdown futures under lock, the
 * device state, the bound cameras and active ids, the camera mode, and the listener registry
 * and keys notified on refresh.
 */
package unnamed;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class TaskHolder {
    public final byte kind;
    public final Object lock = new Object();
    public Object controller;
    public Object future;
    public Object initFuture;
    public Object shutdownFuture;
    public Object deviceState;
    public final Map<Object, Object> cameras = new LinkedHashMap<>();
    public final Set<Object> activeIds = new HashSet<>();
    public int mode;
    public Object enabledState;
    public Object valueState;
    public Object handle;
    public Object registry;
    public Set<Object> keys = new LinkedHashSet<>();
    public Object config;
    public Object owner;
    public int refreshCount;

    public TaskHolder(byte kind) {
        this.kind = kind;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** Drops every bound camera and its id. */
    public void unbindAll() {
        synchronized (lock) {
            cameras.clear();
            activeIds.clear();
            mode = 0;
        }
    }

    /** Binds the plan's use cases to the owner's lifecycle through the started real provider. */
    public static CameraHolder2 bind(TaskHolder holder, androidx.lifecycle.LifecycleOwner owner, androidx.camera.core.CameraSelector selector, ResolutionPlan plan) {
        java.util.ArrayList<androidx.camera.core.UseCase> useCases = new java.util.ArrayList<>();
        for (Object item : plan.useCases) useCases.add(((UseCaseItem) item).real);
        return new CameraHolder2(((CameraController) holder.controller).runtime.provider.bindToLifecycle(owner, selector, useCases.toArray(new androidx.camera.core.UseCase[0])));
    }

    public void refresh() {
        refreshCount++;
    }

    /** Sets (or, with nulls, clears) the configuration and its owner. */
    public void configure(Object config, Object owner) {
        this.config = config;
        this.owner = owner;
    }
}
