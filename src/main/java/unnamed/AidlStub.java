/*
 * Binder base class that registers itself under the descriptor passed to its constructor and
 * passes each incoming transaction on to the subclass's onTransactRequest.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AidlStub extends Binder implements IInterface {
    public AidlStub(String authorityName) {
        attachInterface(this, authorityName);
    }

    @Override
    public IBinder asBinder() {
       return this;
    }

    public abstract boolean onTransactRequest(int firstCode, Parcel data, Parcel reply);

    @Override
    public boolean onTransact(int firstCode, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 16777215 first try Binder's own handling and reach onTransactRequest only if
        // that returns false. Lower codes must carry this descriptor's interface token, or
        // enforceInterface throws.
        if (firstCode > 16777215) {
            if (super.onTransact(firstCode, data, reply, flags))
                return true;
        }
        else data.enforceInterface(getInterfaceDescriptor());

        return onTransactRequest(firstCode, data, reply);
    }
}
