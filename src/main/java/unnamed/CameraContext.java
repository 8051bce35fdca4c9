/* A camera's context: the executor its camera work runs on. */
package unnamed;

import java.util.concurrent.Executor;

public class CameraContext {
    public Executor executor;
}
