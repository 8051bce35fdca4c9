/*
 * Holds a peer connection's stream state, writer flow and connected flag. As a supervised service
 * connection it also keeps its key, owner, bound flag, status (2 disconnected, 3 connecting), the
 * component it reached and the client connections it relays to.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.HashMap;

public final class ConnectionState implements ServiceConnection {

    public StreamState socketStreams;

    public Flow writerStream;

    public boolean connected;

    public final HashMap<ServiceConnection, ServiceConnection> services = new HashMap<ServiceConnection, ServiceConnection>();

    public boolean bound;

    public int status = 2;

    public ConnectionKey key;

    public ConnectionSupervisor owner;

    public ComponentName componentName;

    public IBinder binder;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (owner.connections) {
            owner.handler.removeMessages(1, key);
            binder = service;
            componentName = name;
            for (ServiceConnection connection : services.values()) {
                connection.onServiceConnected(name, service);
            }
            status = 1;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        synchronized (owner.connections) {
            owner.handler.removeMessages(1, key);
            binder = null;
            componentName = name;
            for (ServiceConnection connection : services.values()) {
                connection.onServiceDisconnected(name);
            }
            status = 2;
        }
    }
}
