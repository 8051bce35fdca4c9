/* Stand-in for Play services' connection progress callback under the name the app uses; hands on from the real one. */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;

public interface ConnectionReportCallback extends BaseGmsClient.ConnectionProgressReportCallbacks {
    void onConnectionReported(ConnectionResult result);

    @Override
    default void onReportServiceBinding(ConnectionResult result) {
        onConnectionReported(result);
    }
}
