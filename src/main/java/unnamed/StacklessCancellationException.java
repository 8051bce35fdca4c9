/*
 * A CancellationException that skips stack capture: fillInStackTrace installs StackTraces.EMPTY
 * and returns itself.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class StacklessCancellationException extends CancellationException {

    public StacklessCancellationException(String s) {
        super(s);
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(StackTraces.EMPTY);
        return this;
    }
}
