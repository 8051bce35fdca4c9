/*
 * Opens AndroidX's protected set, setException and setFuture to public callers.
 */
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

/* Stand-in for CameraX's provider future (renamed): a settable ListenableFuture on AndroidX's. */
public class ProviderFuture extends AbstractResolvableFuture<Object> {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable t) {
        return super.setException(t);
    }

    @Override
    public boolean setFuture(ListenableFuture<?> future) {
        return super.setFuture((ListenableFuture) future);
    }
}
