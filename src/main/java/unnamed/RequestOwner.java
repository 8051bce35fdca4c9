/*
 * The composition that owns a restart scope: it takes the scope's invalidations and is told, through
 * its closed flag and signal, when a scope is released.
 */
package unnamed;

import java.util.concurrent.Semaphore;

public abstract class RequestOwner {
    public boolean closed;
    public final Semaphore signal = new Semaphore(0);

    public abstract DispatchResult dispatch(RequestState2 scope, Object input);
}
