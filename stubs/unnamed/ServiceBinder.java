/*
 * Stand-in for Play services' messaging service binding (renamed): the Google service it talks to
 * is not on this device, so a sent intent completes at once with result 500 (not delivered).
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class ServiceBinder {
    private ServiceBinder() {
    }

    public static ResultTask sendToService(Context context, Intent intent) {
        return ResultTask.forResult(500);
    }
}
