/*
 * Computes the buffering settings under which a flow is shared, and takes a buffered flow's own
 * settings when it exposes an upstream.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

public abstract class FlowSharing {
    // Picks the upstream flow, extra buffer capacity, overflow policy and context used for sharing.
    public static final ToastHelper configureSharing(SourceFlow flow) {
        int capacity = 1;
        Message2.factory.getClass();
        int defaultCapacity = ChannelDefaults.defaultCapacity;
        // A default below 1 falls back to 1, so extraCapacity is never negative.
        if (defaultCapacity >= 1) {
            capacity = defaultCapacity;
        }
        int extraCapacity = capacity - 1;
        boolean isBuffered = flow instanceof BufferedFlow;
        OverflowPolicy suspend = OverflowPolicy.SUSPEND;
        EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        if (!isBuffered) {
            return new ToastHelper(extraCapacity, suspend, emptyContext, flow);
        }
        BufferedFlow bufferedFlow = (BufferedFlow) flow;
        OverflowPolicy overflow = bufferedFlow.overflow;
        SourceFlow upstream = bufferedFlow.upstream();
        if (upstream == null) {
            return new ToastHelper(extraCapacity, suspend, emptyContext, flow);
        }
        int flowCapacity = bufferedFlow.capacity;
        // Capacities -3, -2 and 0 map to 0 extra when the capacity is 0 or the policy isn't
        // SUSPEND, and to the default-derived value otherwise (a default of 64 gives 63); any
        // other capacity passes through unchanged.
        return new ToastHelper((flowCapacity == -3 || flowCapacity == -2 || flowCapacity == 0) ? ((overflow != suspend || flowCapacity == 0) ? 0 : extraCapacity) : flowCapacity, overflow, bufferedFlow.context, upstream);
    }
}
