/*
 * Stand-in for a renamed kotlinx-coroutines coroutine base (the served AbstractCoroutine): a
 * launched coroutine whose unhandled failure goes to handleException.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

public abstract class BaseErrorHandler extends AbstractCoroutine<Object> {
    public final CoroutineContext context;

    public BaseErrorHandler(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
        this.context = getContext();
    }

    public abstract boolean handleException(Throwable exception);

    @Override
    protected boolean handleJobException(Throwable exception) {
        return handleException(exception);
    }
}
