package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/* Stand-in for kotlinx-coroutines' IO dispatcher (renamed; callers use several field names): the served Dispatchers.IO. */
public final class IoDispatcher2 {
    public static final CoroutineDispatcher dispatcher = Dispatchers.getIO();
    public static final CoroutineDispatcher io = dispatcher;
    public static final CoroutineDispatcher IO = dispatcher;
    public static final CoroutineDispatcher INSTANCE = dispatcher;

    private IoDispatcher2() {
    }
}
