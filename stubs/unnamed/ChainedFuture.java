package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/* Stand-in for CameraX's FutureChain (renamed): a future that later stages are chained onto. */
public final class ChainedFuture extends ProviderFuture {
    /* A chain starting from the given future, or from an already finished null one. */
    public static ChainedFuture from(Object future) {
        ChainedFuture chain = new ChainedFuture();
        if (future == null) {
            chain.set(null);
        } else {
            chain.setFuture((ListenableFuture<?>) future);
        }
        return chain;
    }
}
