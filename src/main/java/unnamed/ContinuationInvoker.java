/*
 * Callable adapter over a stored receiver whose three-argument invoke is routed by the resumeState
 * byte given at construction. States 0 and 1 pass an element and a coroutine context to the
 * receiver's callback, and state 1 first unwraps the element from a ResultBox. Any other state
 * treats the receiver as a StateMachine and hands it a typed request, passing back either the
 * coroutine-suspended marker or Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ContinuationInvoker extends FunctionReferenceBase implements ComposeLambda {
    public final byte resumeState;

    /**
     * The first six arguments go unchanged to the base function reference; only the last one,
     * data, is kept here, and it fixes which branch invoke takes for this object's lifetime.
     */
    public ContinuationInvoker(int i, Object callback, Class specificHandler, String message, String cause, int type, byte data) {
        super(i, callback, specificHandler, message, cause, type);
        this.resumeState = data;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        byte b = this.resumeState;
        Object receiver = this.receiver;
        switch (b) {
            case 0: {
                Throwable th = (Throwable) arg1;
                CoroutineContext coroutineContext = (CoroutineContext) arg3;
                ConfigAction callback = ((CallbackHolder) receiver).callback;
                ElementCallbacks.invokeCallback(callback, arg2, coroutineContext);
                break;
            }
            case 1: {
                Throwable th2 = (Throwable) arg1;
                // The value is read from the ResultBox and unboxed before the call, so the
                // callback sees the element itself, unlike state 0, which forwards arg2 as it is.
                Object boxed = ((ResultBox) arg2).value;
                CoroutineContext coroutineContext2 = (CoroutineContext) arg3;
                ConfigAction callback = ((CallbackHolder) receiver).callback;
                Object element = ResultBox.unbox(boxed);
                ElementCallbacks.invokeCallback(callback, element, coroutineContext2);
                break;
            }
            default:
                StateRequest request = (StateRequest) arg1;
                ValueProvider2 valueProvider2 = (ValueProvider2) arg2;
                Continuation continuation = (Continuation) arg3;
                StateMachine stateMachine = (StateMachine) receiver;
                // Each request type has its own handler. Any handler result other than the
                // suspended marker is replaced by Unit, so a handler that returns, say, a string
                // still yields Unit, while the marker itself is returned so the caller suspends.
                if (request instanceof RequestState) {
                    Object result = stateMachine.handleState((RequestState) request, valueProvider2, continuation);
                    SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                    if (result != suspended) {
                        result = Unit.INSTANCE;
                    }
                    if (result == suspended) {
                        return result;
                    }
                } else if (request instanceof BeginRequest) {
                    Object result = stateMachine.handleBegin((BeginRequest) request, continuation);
                    SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                    if (result != suspended) {
                        result = Unit.INSTANCE;
                    }
                    if (result == suspended) {
                        return result;
                    }
                } else if (request instanceof ProgressRequest) {
                    Object result = stateMachine.handleProgress((ProgressRequest) request, continuation);
                    SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                    if (result != suspended) {
                        result = Unit.INSTANCE;
                    }
                    if (result == suspended) {
                        return result;
                    }
                } else if (request instanceof FinishRequest) {
                    Object result = stateMachine.handleFinish((FinishRequest) request, continuation);
                    SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                    if (result != suspended) {
                        result = Unit.INSTANCE;
                    }
                    if (result == suspended) {
                        return result;
                    }
                } else {
                    // A request of none of the four types reports an unmatched branch, and invoke
                    // then returns null instead of Unit.
                    ErrorHandler.unmatchedBranch();
                    return null;
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
