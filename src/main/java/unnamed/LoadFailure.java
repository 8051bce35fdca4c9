/*
 * Records how long a load ran before it failed and sorts the failure into errorKind. The kind is 2
 * for terminal errors, 1 for an IllegalArgumentException found as a wrapper's cause, and 0
 * otherwise.
 */
package unnamed;

import android.os.SystemClock;

public final class LoadFailure {

    public final long elapsedMillis;
    public final Throwable error;
    public final byte errorKind;

    public LoadFailure(long startMillis, Exception exception) {
        super();
        // startMillis must come from SystemClock.elapsedRealtime, the clock it is subtracted from
        // here.
        this.elapsedMillis = SystemClock.elapsedRealtime() - startMillis;

        if (exception instanceof TerminalException) {
            this.errorKind = (byte)2;
            this.error = exception;
        } else {

            // Exceptions that are neither terminal nor wrappers are kept unchanged with kind 0.
            if (!(exception instanceof WrapperException)) {
                this.errorKind = 0;
                this.error = exception;
                return;
            }

            // A wrapper is replaced by its cause, if it has one
            Throwable cause = exception.getCause();
            if (cause == null) {
                cause = exception;
            }

            this.error = cause;

            // A wrapper is classified by its cause: a TerminalCauseException cause gives 2, and an
            // IllegalArgumentException cause gives 1.
            if (cause instanceof TerminalCauseException) {
                this.errorKind = (byte)2;
            } else {
                if (cause instanceof IllegalArgumentException) {
                    this.errorKind = (byte)1;
                } else {
                    this.errorKind = 0;
                }
            }
        }
    }
}
