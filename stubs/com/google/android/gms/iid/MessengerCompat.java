/* Stand-in for Play services' MessengerCompat: a Messenger over the given binder. */
package com.google.android.gms.iid;

import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

public class MessengerCompat {
    public final Messenger messenger;

    public MessengerCompat(IBinder binder) {
        this.messenger = new Messenger(binder);
    }

    public void send(Message message) throws RemoteException {
        messenger.send(message);
    }

    public IBinder getBinder() {
        return messenger.getBinder();
    }
}
