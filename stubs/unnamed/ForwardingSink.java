/* Stand-in for okio's ForwardingSink (renamed): passes every write on to delegate. */
package unnamed;

public abstract class ForwardingSink implements Sink {
    public final Sink delegate;

    protected ForwardingSink(Sink delegate) {
        this.delegate = delegate;
    }

    @Override
    public void write(long byteCount, BufferHolder source) {
        delegate.write(byteCount, source);
    }
}
