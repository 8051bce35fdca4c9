/*
 * Routes runnables by mode: mode 0 posts them to a HostView's next animation frame, and any other
 * mode sends them through a CameraContext's own executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TargetExecutor implements
        Executor {
    public final Object target;
    public final byte mode;

    public TargetExecutor(Object target, byte mode) {
        this.mode = mode;
        this.target = target;
    }


    @Override
    public final void execute(Runnable runnable) {
        byte mode = this.mode;
        Object target = this.target;
        // The target must match the mode, a HostView for 0 and a CameraContext otherwise, or the
        // cast throws ClassCastException.
        switch (mode) {
            case 0:
                ((HostView) target).postOnAnimation(runnable);
                return;
            default:
                CameraContext cameraContext = (CameraContext) target;
                // The runnable is wrapped in a DispatchRunnable with the context and code 13
                // rather than run directly.
                cameraContext.executor.execute(new DispatchRunnable(cameraContext, runnable, (byte) 13));
                return;
        }
    }

}
