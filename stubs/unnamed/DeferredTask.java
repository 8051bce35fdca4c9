/*
 * Stand-in for a coroutine launched into a future (renamed): start runs the block on the context's
 * dispatcher and completes the completer with its result; cancel cancels the context's job.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class DeferredTask {
    public final TaskContext context;
    public final StartMode mode;
    public final Object block;
    public final byte kind;

    public DeferredTask(TaskContext context, StartMode mode, Object block, byte kind) {
        this.context = context;
        this.mode = mode;
        this.block = block;
        this.kind = kind;
    }

    public void start(FutureCompleter completer) {
        context.dispatcher.executor.execute(() -> {
            try {
                completer.set(((Function2) block).invoke(null, null));
            } catch (Throwable t) {
                completer.setException(t);
            }
        });
    }

    public void cancel() {
        context.job.cancel(null);
    }
}
