/*
 * Stand-in for Play services' GmsClientSupervisor (renamed in this app): the service connections
 * by key, the handler that times them out, and the tracker that unbinds them.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.HashMap;

public class ConnectionSupervisor {
    public final HashMap<ConnectionKey, ConnectionState> connections = new HashMap<ConnectionKey, ConnectionState>();
    public final Context context;
    public final Handler handler;
    public final ConnectionTracker tracker = new ConnectionTracker();

    public ConnectionSupervisor(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }
}
