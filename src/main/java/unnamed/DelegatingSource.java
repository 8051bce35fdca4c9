/* A ByteSource that reads from another one. */
package unnamed;

public abstract class DelegatingSource implements ByteSource {
    public final ByteSource delegate;

    public DelegatingSource(ByteSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public long read(long byteCount, BufferHolder sink) {
        return delegate.read(byteCount, sink);
    }
}
