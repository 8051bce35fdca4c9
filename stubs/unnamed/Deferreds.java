/* Stand-in for kotlinx-coroutines' CompletableDeferred(value) (renamed): an already completed deferred. */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;

public final class Deferreds {
    public static ValueProvider2 completed(final Object value) {
        return new ValueProvider2() {
            @Override
            public Object getValue() {
                return value;
            }

            @Override
            public lc7 getState() {
                return null;
            }

            @Override
            public Object resolve(Continuation input) {
                return value;
            }

            @Override
            public boolean isActive() {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public Job invokeOnCompletion(ConfigAction handler) {
                handler.invoke(null);
                return NoOpHandle.INSTANCE;
            }

            // Unlike kotlinx-coroutines, where a completed job runs the handler at once when
            // invokeImmediately is true, this stub never calls the listener and ignores both
            // flags.
            @Override
            public Job invokeOnCompletionHandle(boolean onCancelling, boolean invokeImmediately, CompletionListener listener) {
                return NoOpHandle.INSTANCE;
            }

            @Override
            public Object join(InterceptedContinuation continuation) {
                return kotlin.Unit.INSTANCE;
            }

            @Override
            public boolean start() {
                return false;
            }

            @Override
            public void cancel(CancellationException cause) {
            }

            @Override
            public CancellationException getCancellationException() {
                return new CancellationException("Job has completed normally");
            }

            @Override
            public ChildHandle attachChild(ExposureState child) {
                return NoOpHandle.INSTANCE;
            }

            @Override
            public ChildSequence getChildren() {
                return new ChildSequence() {
                    @Override
                    public Iterator<Object> iterator() {
                        return Collections.emptyIterator();
                    }
                };
            }
        };
    }
}
