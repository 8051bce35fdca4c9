/* A token sync task that waits for connectivity; run once the device is connected again. */
package unnamed;

import android.content.Context;

public abstract class InstanceIdSyncTask implements Runnable {
    public abstract Context getContext();
}
