package unnamed;

import sun.misc.Unsafe;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class InterceptedContinuation extends ContinuationState {
    private transient Continuation<Object> intercepted;
    private final CoroutineContext _context;

    public InterceptedContinuation(Continuation completion, CoroutineContext context) {
        super(completion);
        this._context = context;
    }

    public InterceptedContinuation(Continuation completion) {
        this(completion, completion != null ? completion.getContext() : null);
    }

    @Override // unnamed.Continuation
    public CoroutineContext getContext() {
        CoroutineContext context = this._context;
        context.getClass();
        return context;
    }

    public final Continuation<Object> intercepted() {
        Continuation<Object> intercepted = this.intercepted;
        if (intercepted == null) {
            CoroutineDispatcherBase dispatcher = (CoroutineDispatcherBase) getContext().get(ContextKeys.interceptor);
            Continuation continuation;
            if (dispatcher != null) {
                continuation = new DispatchingContinuation(dispatcher, this);
            } else {
                continuation = this;
            }
            this.intercepted = continuation;
            return continuation;
        }
        return intercepted;
    }

    @Override // unnamed.ContinuationState
    public void releaseIntercepted() {
        Continuation<Object> intercepted = this.intercepted;
        if (intercepted != null && intercepted != this) {
            ContextElement element = getContext().get(ContextKeys.interceptor);
            element.getClass();
            CoroutineDispatcherBase dispatcher = (CoroutineDispatcherBase) element;
            DispatchingContinuation dispatched = (DispatchingContinuation) intercepted;
            Unsafe unsafe;
            long offset;
            // Spin until the reusable slot is no longer claimed.
            do {
                unsafe = UnsafeAccess.UNSAFE;
                offset = DispatchingContinuation.reusableOffset;
            } while (unsafe.getObjectVolatile(dispatched, offset) == DispatchSymbols.CLAIMED);
            Object objectVolatile = unsafe.getObjectVolatile(dispatched, offset);
            CancellableTask cancellable;
            if (objectVolatile instanceof CancellableTask) {
                cancellable = (CancellableTask) objectVolatile;
            } else {
                cancellable = null;
            }
            if (cancellable != null) {
                cancellable.release();
            }
        }
        this.intercepted = ReleasedContinuation.INSTANCE;
    }
}
