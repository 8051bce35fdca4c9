package unnamed;

import androidx.arch.core.util.Function;

/* Stand-in for CameraX's provider start step (renamed): starts the camera controller. */
public final class ControllerTask implements Function<Object, Object> {
    public final CameraController controller;
    public final byte kind;

    public ControllerTask(CameraController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object apply(Object ignored) {
        return controller.initialize();
    }
}
