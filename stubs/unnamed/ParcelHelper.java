/* Stand-in for Play services' parcel writing helpers (renamed): a binder, or a parcelable behind a presence flag. */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    private ParcelHelper() {
    }

    public static void writeBinder(Parcel parcel, Object binder) {
        parcel.writeStrongBinder(binder instanceof IInterface ? ((IInterface) binder).asBinder() : (IBinder) binder);
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
