package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/* Stand-in for kotlinx-coroutines' default dispatcher object (renamed): holds the served Dispatchers.Default. */
public final class CoroutineDispatcherHolder {
    public static final CoroutineDispatcherHolder DEFAULT = new CoroutineDispatcherHolder(Dispatchers.getDefault());
    public final CoroutineDispatcher dispatcher;

    public CoroutineDispatcherHolder(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
