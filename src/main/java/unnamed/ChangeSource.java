/*
 * Reads from the socket of a kind-1 IncrementalSyncManager.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

public final class ChangeSource implements Source {
    public final IncrementalSyncManager owner;

    public ChangeSource(IncrementalSyncManager owner) {
        this.owner = owner;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        // owner.first must be a Socket. Each call fetches its input stream and reads straight into
        // buffer, returning -1 at end of stream as InputStream does.
        return ((Socket) owner.first).getInputStream().read(buffer, offset, count);
    }
}
