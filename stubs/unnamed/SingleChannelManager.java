/*
 * Compose's observation manager for one channel (renamed): the channel watched, its observer (or a
 * bag of them), and the read observer that records reads in a block. Other TypedStore jobs do not
 * apply to it.
 */
package unnamed;

public class SingleChannelManager extends TypedStore {
    public Request2 channel;
    public Object observer;
    public ValueBag observers;
    public boolean disposed;

    @Override
    public ConfigAction observerFor(Message2 channel) {
        return value -> {
            this.observer = value;
            return kotlin.Unit.INSTANCE;
        };
    }

    @Override
    public void beginObserving(Message2 channel) {
        this.channel = channel;
    }

    @Override
    public void reset() {
        observer = null;
        observers = null;
    }

    public void dispose() {
        disposed = true;
        reset();
    }

    @Override public void configure(ProductBatchDao dao) { throw new UnsupportedOperationException(); }
    @Override public void attach(Request2 request) { channel = request; }
    @Override public Object create(Object key) { throw new UnsupportedOperationException(); }
    @Override public Result transform(Result result) { return result; }
    @Override public void release() { dispose(); }
    @Override public Cursor2 obtain(long timeout, int a1, int a2, int a3) { throw new UnsupportedOperationException(); }
    @Override public void process(Result result) { }
    @Override public WriteAction createWriter(Request2 request) { throw new UnsupportedOperationException(); }
    @Override public Result resolve(Options options) { throw new UnsupportedOperationException(); }
    @Override public void handle(Message2 message) { beginObserving(message); }
}
