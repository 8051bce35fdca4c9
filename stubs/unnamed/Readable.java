/* Stand-in for kotlinx-coroutines' Job under its renamed name: a job whose state can be read. */
package unnamed;

import java.util.concurrent.CancellationException;

public interface Readable {
    boolean isActive();

    boolean isCancelled();

    Job invokeOnCompletion(ConfigAction handler);

    Job invokeOnCompletionHandle(boolean onCancelling, boolean invokeImmediately, CompletionListener listener);

    Object join(InterceptedContinuation continuation);

    boolean start();

    void cancel(CancellationException cause);

    CancellationException getCancellationException();

    ChildHandle attachChild(ExposureState child);

    ChildSequence getChildren();
}
