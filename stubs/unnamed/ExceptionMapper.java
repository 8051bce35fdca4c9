/* Stand-in for Play services' remote-exception mapping (renamed): a RemoteException as an internal-error status. */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public final class ExceptionMapper {
    private ExceptionMapper() {
    }

    public static Status mapRemote(RemoteException exception) {
        return new Status(CommonStatusCodes.REMOTE_EXCEPTION, exception.getClass().getSimpleName() + ": " + exception.getLocalizedMessage());
    }
}
