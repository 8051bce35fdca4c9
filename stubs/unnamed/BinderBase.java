/* Stand-in for Play services' binder proxy base (renamed): keeps the remote binder and its interface descriptor. */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BinderBase implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    protected BinderBase(IBinder remote, String descriptor, byte kind) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
