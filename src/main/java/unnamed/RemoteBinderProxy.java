/*
 * Passes the remote binder, descriptor and flag byte unchanged to BinderBase.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderProxy extends BinderBase {
    public RemoteBinderProxy(IBinder remote, String descriptor, byte b) {
        super(remote, descriptor, b);
    }

}
