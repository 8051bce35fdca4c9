/* A flow with its channel settings: capacity, overflow policy and context, over an upstream flow. */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class BufferedFlow extends SourceFlow {
    public final int capacity;
    public final OverflowPolicy overflow;
    public final CoroutineContext context;
    public final SourceFlow upstream;

    public BufferedFlow(SourceFlow upstream, CoroutineContext context, int capacity, OverflowPolicy overflow) {
        // Passes the upstream to the base class and also keeps it here, where upstream() returns
        // it.
        super(upstream, (byte) 0);
        this.upstream = upstream;
        this.context = context;
        this.capacity = capacity;
        this.overflow = overflow;
    }

    public SourceFlow upstream() {
        return upstream;
    }

    @Override
    public void collect(java.util.function.Consumer<Object> sink) throws Exception {
        // Each item goes straight from the upstream to the sink as it is emitted; capacity,
        // overflow and context are stored as fields.
        upstream.collect(sink);
    }
}
