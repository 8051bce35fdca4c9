/* Stand-in for kotlinx.coroutines' TimeoutCancellationException (renamed): the timeout that cancelled a coroutine. */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CoroutineTimeoutException extends CancellationException {
    public final transient Object coroutine;

    public CoroutineTimeoutException(String message, Object coroutine) {
        super(message);
        this.coroutine = coroutine;
    }
}
