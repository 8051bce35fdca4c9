/*
 * Stand-in for starting Scan Kit's default scanning view, which is not served: the app's own
 * camera scanner (SmartBarcodeScannerActivity) is started for request code 1001 instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.example.hxhcheckapp.SmartBarcodeScannerActivity;

public final class ScanController {
    private ScanController() {
    }

    public static void restart(Activity activity) {
        activity.startActivityForResult(new Intent(activity, SmartBarcodeScannerActivity.class), 1001);
    }
}
