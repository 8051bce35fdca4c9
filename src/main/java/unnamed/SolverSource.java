/*
 * Writes to the socket of a kind-1 IncrementalSyncManager.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

public final class SolverSource implements Solver {
    public final IncrementalSyncManager owner;

    public SolverSource(IncrementalSyncManager owner) {
        this.owner = owner;
    }

    /**
     * Gets the socket's output stream on each call and writes the range directly; owner.first must
     * hold a Socket or the cast fails, and IOException passes to the caller.
     */
    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        ((Socket) owner.first).getOutputStream().write(buffer, offset, count);
    }
}
