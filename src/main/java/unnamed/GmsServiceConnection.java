/*
 * Reports bind results for a Google Play services connection to its owner by posting messages on
 * the owner's handler. When a binder arrives, it reuses the local broker object or wraps the
 * binder under the g lock, then posts message 7 with a result listener. A null binder posts 4 or 5
 * instead. A disconnect clears the broker under the same lock and posts 6.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class GmsServiceConnection
      implements ServiceConnection {

    /**
     * Sent as arg1 of the messages posted on connect and on disconnect.
     */
    public final int connectionId;

    public GmsServiceConnection(com.google.android.gms.common.internal.a owner, int connectionId) {
               this.owner = owner;
      this.connectionId = connectionId;
            }


    @Override
    public final void onServiceConnected(ComponentName className, IBinder service) {
        com.google.android.gms.common.internal.a owner = this.owner;
        if (service == null) {
            // No binder: report the failed connection.
            byte state;
            synchronized (owner.f) {
                state = owner.m;
            }
            int msgType;
            // The state is read under lock f but used after the lock is released. State 3 also
            // sets t and selects message 5.
            if (state == 3) {
                owner.t = true;
                msgType = 5;
            } else {
                msgType = 4;
            }
            Handler handler = owner.e;
            handler.sendMessage(handler.obtainMessage(msgType, owner.v.get(), 16));
            return;
        }
        synchronized (owner.g) {
            com.google.android.gms.common.internal.a owner2 = this.owner;
            // queryLocalInterface returns an object only for a binder in the same process. That
            // object is reused if it is already a ServiceBrokerStub; otherwise the binder is
            // wrapped.
            IInterface iface = service.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            owner2.h = (iface == null || !(iface instanceof ServiceBrokerStub))
                    ? new ServiceBrokerStub(service)
                    : (ServiceBrokerStub) iface;
        }
        com.google.android.gms.common.internal.a owner3 = this.owner;
        int id = this.connectionId;
        ConnectionResultListener listener = new ConnectionResultListener(owner3, 0);
        Handler handler2 = owner3.e;
        handler2.sendMessage(handler2.obtainMessage(7, id, -1, listener));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        com.google.android.gms.common.internal.a owner;
        // Uses the same g lock as the assignment in onServiceConnected, so the two writes of h
        // never interleave.
        synchronized (this.owner.g) {
            owner = this.owner;
            owner.h = null;
        }
        int id = this.connectionId;
        Handler handler = owner.e;
        handler.sendMessage(handler.obtainMessage(6, id, 1));
    }

    public final com.google.android.gms.common.internal.a owner;
}
