/* Stand-in for a camera pipeline's controller context: the place its controllers run their work on. */
package unnamed;

import java.util.concurrent.Executor;

public final class ControllerContext {
    public final Executor executor;
    // The coroutine context the controllers' flows are collected in.
    public final Object flow;

    public ControllerContext(Executor executor, Object flow) {
        this.executor = executor;
        this.flow = flow;
    }
}
