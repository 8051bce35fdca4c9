/*
 * Base for sources that read from a shared SourceConnection, forwarding each read to the
 * connection's underlying source. The constructor wraps that source's timeout so that complete can
 * later detach it by swapping in Timeout.NONE. An IOException from a read marks the connection
 * failed, runs complete and is rethrown unchanged. The closed flag is not touched here.
 */
package unnamed;

import java.io.IOException;

public abstract class ForwardingSource implements BufferSource {
    public boolean closed;
    public final SourceConnection connection;
    public final SourceTimeout sourceTimeout;

    public ForwardingSource(SourceConnection sourceConnection) {
        this.connection = sourceConnection;
        this.sourceTimeout = new SourceTimeout(sourceConnection.source.timeout());
    }

    // Moves the connection from state 5 to 6 and detaches the timeout; any state other than 5 or 6 is an error
    public final void complete() {
        SourceConnection sourceConnection = this.connection;
        byte b = sourceConnection.state;
        // A second call finds state 6 and returns, so calling complete more than once is harmless.
        if (b == 6) {
            return;
        }
        if (b == 5) {
            // The delegate is swapped before the old timeout is cleared, so timeout() afterwards
            // hands out a wrapper around NONE.
            SourceTimeout sourceTimeout = this.sourceTimeout;
            Timeout timeout = sourceTimeout.delegate;
            sourceTimeout.delegate = Timeout.NONE;
            timeout.clearDeadline();
            timeout.clearTimeout();
            sourceConnection.state = (byte) 6;
        } else {
            StateError.raise("state: ", sourceConnection.state);
        }
    }

    @Override // unnamed.BufferSource
    public final Timeout timeout() {
        return this.sourceTimeout;
    }

    @Override // unnamed.BufferSource
    public long read(Buffer2 buffer2, long j) throws IOException {
        // The outer catch passes every throwable through sneakyThrow, so the IOException rethrown
        // below reaches the caller unwrapped.
        try {
            SourceConnection sourceConnection = this.connection;
            try {
                // lets the IOException handler compile although the read declares no checked exceptions
                if (false) {
                    throw (IOException) null;
                }
                return sourceConnection.source.read(buffer2, j);
            } catch (IOException e) {
                // The connection is marked failed before complete runs. If complete itself raises
                // because the state is not 5 or 6, that error replaces the IOException.
                sourceConnection.connection.markFailed();
                complete();
                throw e;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
