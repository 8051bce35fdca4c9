/*
 * Stand-in for Play services' API call base (renamed): a call with its method code, run against a
 * client; it reports a status or an exception, and says whether missing features auto-resolve.
 */
package unnamed;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

public abstract class ApiCall {
    public final int code;
    public Object client;

    public ApiCall(int code) {
        this.code = code;
    }

    public abstract void reportStatus(Status status);

    public abstract void reportException(Exception exception);

    public abstract void run(ApiCall call);

    public abstract void track(ShelfRepository repository, boolean flag);

    public boolean shouldAutoResolve(ApiCall call) {
        return false;
    }

    public Feature[] requiredFeatures(ApiCall call) {
        return null;
    }
}
