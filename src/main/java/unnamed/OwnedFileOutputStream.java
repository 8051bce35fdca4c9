/*
 * Wraps a FileOutputStream so that closing it also notifies an owner exactly once. Writes and
 * flush go straight to the file stream. close checks and sets the closed flag of the shared
 * StreamState under that state's lock. It then closes the file and calls release on the
 * StreamOwner held by closeHandler.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class OwnedFileOutputStream extends OutputStream {

    public final StreamState owner;

    public final ByteHolder closeHandler;

    public final FileOutputStream fileStream;

    @Override
    public final void write(final int b) throws IOException {
        this.fileStream.write(b);
    }

    @Override
    public final void write(final byte[] b) throws IOException {
        this.fileStream.write(b);
    }

    public OwnedFileOutputStream(final StreamState streamState, final FileOutputStream fileStream, final ByteHolder byteHolder) {
        super();
        this.owner = streamState;
        this.closeHandler = byteHolder;
        this.fileStream = fileStream;
    }

    @Override
    public final void close() throws IOException {
        // The flag is tested and set inside the lock, so across repeated or concurrent calls only
        // the first closes the file and releases the handler; later calls return at once.
        synchronized (this.owner.lock) {
            final StreamState streamState = this.owner;
            if (streamState.closed) {
                return;
            }
            streamState.closed = true;
        }
        this.closeStream();
        final ByteHolder mManager = this.closeHandler;
        ((StreamOwner) mManager.owner).release(mManager, true);
    }

    public final void closeStream() throws IOException {
        this.fileStream.close();
    }

    @Override
    public final void flush() throws IOException {
        this.fileStream.flush();
    }

    @Override
    public final void write(final byte[] b, final int off, final int len) throws IOException {
        this.fileStream.write(b, off, len);
    }
}
