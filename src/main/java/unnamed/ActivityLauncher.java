/*
 * Exposes an Activity and a way to start an Intent for a result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public interface ActivityLauncher {
    Activity getActivity();

    void startForResult(Intent intent, int requestCode);
}
