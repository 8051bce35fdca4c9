/* Stand-in for Play services' ApiExceptionUtil (renamed): the exception for a failed status. */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusErrors {
    private StatusErrors() {
    }

    public static StatusException fromStatus(Status status) {
        return new StatusException(status);
    }
}
