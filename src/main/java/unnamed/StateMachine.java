/* Handles the requests of a suspending state flow, one method per request kind. */
package unnamed;

import kotlin.coroutines.Continuation;

public interface StateMachine {
    Object handleState(RequestState request, ValueProvider2 value, Continuation continuation);

    Object handleBegin(BeginRequest request, Continuation continuation);

    Object handleProgress(ProgressRequest request, Continuation continuation);

    Object handleFinish(FinishRequest request, Continuation continuation);

    /* Re-enters handleState when its continuation resumes. */
    default Object h(RequestState request, ValueProvider2 value, Continuation continuation) {
        return handleState(request, value, continuation);
    }
}
