/*
 * Wraps a byte source so every read pulls one 8192-byte chunk, whatever count is requested.
 */
package unnamed;

public final class ChunkedSource2 extends DelegatingSource {
    public final TrackedBody source;

    public ChunkedSource2(TrackedBody owner, ByteSource delegate) {
        super(delegate);
        this.source = owner;
    }

    @Override
    public long read(long byteCount, BufferHolder sink) {
        // Always reads a fixed 8192-byte chunk from the delegate
        long bytesRead = super.read(8192L, sink);
        // Queries the owner's delegate for its content length after each read and discards the
        // value.
        source.delegate.contentLength();
        return bytesRead;
    }
}
