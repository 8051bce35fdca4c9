/* The shared pool that enqueued submits run on: a holder whose target is the executor. */
package unnamed;

import java.util.concurrent.Executors;

public final class RequestThreadPool {
    public static final SessionManager2 instance = new SessionManager2(Executors.newCachedThreadPool(), (byte) 0);

    private RequestThreadPool() {
    }
}
