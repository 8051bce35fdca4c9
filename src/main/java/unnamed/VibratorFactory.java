/* Gets the device's default vibrator. */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.os.VibratorManager;

/**
 * Chooses how to look up the vibrator by platform level.
 */
public final class VibratorFactory {

    public static Vibrator getVibrator(Context context) {
        // API 31 added VibratorManager, so from that level the default vibrator comes through it,
        // or null when the service is absent.
        if (Build.VERSION.SDK_INT >= 31) {
            VibratorManager manager = (VibratorManager) context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
            return manager == null ? null : manager.getDefaultVibrator();
        }
        // Older releases hand out the vibrator service directly.
        return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }
}
