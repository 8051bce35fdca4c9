/*
 * Continuation base that keeps the context it runs in and caches the continuation produced by that
 * context's interceptor. intercepted builds the wrapper on its first call and returns the same
 * object afterwards. releaseIntercepted hands the wrapper back to the interceptor and replaces the
 * cache with a completed marker.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;

public abstract class InterceptedContinuation extends BaseContinuationImpl {
    private transient Continuation<Object> intercepted;
    private final CoroutineContext _context;

    public InterceptedContinuation(Continuation completion, CoroutineContext context) {
        super(completion);
        this._context = context;
    }

    public InterceptedContinuation(Continuation completion) {
        // When no context is given, the completion's context is reused; a null completion leaves
        // the context null, and getContext then throws a NullPointerException.
        this(completion, completion != null ? completion.getContext() : null);
    }

    @Override // kotlin.coroutines.Continuation
    public CoroutineContext getContext() {
        CoroutineContext context = this._context;
        context.getClass();
        return context;
    }

    public final Continuation<Object> intercepted() {
        Continuation<Object> intercepted = this.intercepted;
        if (intercepted == null) {
            ContinuationInterceptor dispatcher = (ContinuationInterceptor) getContext().get(ContextKeys.interceptor);
            Continuation continuation;
            if (dispatcher != null) {
                continuation = dispatcher.interceptContinuation(this);
            } else {
                // With no interceptor in the context, the continuation stands for itself, and the
                // cache holds this.
                continuation = this;
            }
            this.intercepted = continuation;
            return continuation;
        }
        return intercepted;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public void releaseIntercepted() {
        Continuation<Object> intercepted = this.intercepted;
        // Nothing is handed back if the wrapper was never built or is this continuation itself.
        if (intercepted != null && intercepted != this) {
            CoroutineContext.Element element = getContext().get(ContextKeys.interceptor);
            element.getClass();
            // The dispatcher releases its wrapper (and any reusable cancellable slot) itself.
            ((ContinuationInterceptor) element).releaseInterceptedContinuation(intercepted);
        }
        // With the marker in place, a later intercepted call returns the marker instead of asking
        // the interceptor for a new wrapper.
        this.intercepted = CompletedContinuation.INSTANCE;
    }
}
