/* Stand-in for a CameraX completable result (renamed CompletableDeferred): completed with a value or failed; hands on to kotlinx. */
package unnamed;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

public final class ExposureController {
    public final CompletableDeferred<Object> deferred = CompletableDeferredKt.CompletableDeferred(null);

    public boolean complete(Object value) {
        return deferred.complete(value);
    }

    public boolean fail(Throwable error) {
        return deferred.completeExceptionally(error);
    }
}
