/*
 * Stand-in for Play services' connection tracking (renamed in this app): the current and the
 * pending service request, finished with a status; and unbinding a service connection.
 */
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;

public class ConnectionTracker {
    public final Object lock = new Object();
    public ServiceRequest current;
    public ServiceRequest pending;

    public void finish(ServiceRequest request, int status) {
        synchronized (lock) {
            request.status = status;
            if (current == request) {
                current = null;
            }
            if (pending == request) {
                pending = null;
            }
        }
    }

    public void unbind(Context context, ServiceConnection connection) {
        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException | IllegalStateException ignored) {
            // Not bound any more.
        }
    }
}
