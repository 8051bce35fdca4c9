/* Stand-in for concurrent-futures' ResolvableFuture (renamed): a future set from outside; hands on to AbstractResolvableFuture. */
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

public final class PendingFuture extends AbstractResolvableFuture<Object> {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable error) {
        return super.setException(error);
    }
}
