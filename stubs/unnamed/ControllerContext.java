/* Stand-in for a camera pipeline's controller context: the place its controllers run their work on. */
package unnamed;

import java.util.concurrent.Executor;

public final class ControllerContext {
    public final Executor executor;

    public ControllerContext(Executor executor) {
        this.executor = executor;
    }
}
