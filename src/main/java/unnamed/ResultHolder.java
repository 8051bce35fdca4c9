/* A camera-id listener with the executor its updates are posted on. */
package unnamed;

import java.util.concurrent.Executor;

public final class ResultHolder {
    public final Executor executor;
    public final CameraPresenceListener listener;
    public final CameraPresenceListener callback;

    public ResultHolder(Executor executor, CameraPresenceListener listener) {
        this.executor = executor;
        this.listener = listener;
        this.callback = listener;
    }
}
