/*
 * Owns a coroutine scope and at most one running Job that launches the stored block, and also acts
 * as the exception handler element of that scope. startJob cancels any job still running before it
 * launches a new one, while clearJob and cancelJob cancel the job and drop it. Exceptions that
 * reach the scope get an ErrorReporter detail when a reporter is present and are forwarded to the
 * handler found in the constructor's context.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

public final class CoroutineRunner implements RememberCallbacks, ContextExceptionHandler {
    public final CoroutineContext context;
    public final BinaryCallback block;
    public final CoroutineScope2 scope;
    public Job job;

    public CoroutineRunner(CoroutineContext coroutineContext, BinaryCallback binaryCallback) {
        this.context = coroutineContext;
        this.block = binaryCallback;
        // The scope's context is the given context plus this runner, so failures in launched jobs
        // reach handleException here; the context field keeps the original context, without this
        // runner.
        this.scope = PreferenceHelper.createScope(coroutineContext.plus(this));
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) throws IllegalAccessException, InvocationTargetException {
        try {
            ErrorReporter reporter = (ErrorReporter) coroutineContext.get(ErrorReporter.KEY);
            if (reporter != null) {
                Exceptions.attachDetail(th, new SwitchingCallback(reporter, this, (byte) 18));
            }
            // The handler is looked up in the original context rather than the scope's, so it
            // finds a handler other than this runner. With none, the throwable is thrown, and the
            // catch rethrows it unchecked through rethrow.
            ContextExceptionHandler handler = (ContextExceptionHandler) this.context.get(ExceptionHandlerKeys.KEY);
            if (handler == null) {
                throw th;
            }
            handler.handleException(coroutineContext, th);
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    @Override
    public final void clearJob() {
        Job current = this.job;
        if (current != null) {
            current.cancel(new StopSignal((byte) 1));
        }
        this.job = null;
    }

    @Override
    public final void startJob() {
        Job current = this.job;
        if (current != null) {
            // The replaced job is cancelled with a CancellationException carrying this message, so
            // its cancellation can be told apart from the StopSignal that clearJob and cancelJob
            // use.
            CancellationException exception = new CancellationException("Old job was still running!");
            exception.initCause(null);
            current.cancel(exception);
        }
        this.job = CoroutineLauncher.launch(this.scope, null, null, this.block, 3);
    }

    @Override
    public final void cancelJob() {
        Job current = this.job;
        if (current != null) {
            current.cancel(new StopSignal((byte) 1));
        }
        this.job = null;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return FlowBuilder.plusDefault(this, coroutineContext);
    }

    @Override
    public final ContextElement get(CoroutineContext.Key key) {
        return FlowBuilder.getDefault(this, key);
    }

    @Override
    public final Object fold(Object initial, Function2 binaryCallback) {
        return binaryCallback.invoke(initial, this);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return FlowBuilder.minusKeyDefault(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return ExceptionHandlerKeys.KEY;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
