/*
 * Stand-in for the shrunk edge-to-edge helpers: enable hands on to AndroidX's EdgeToEdge for a
 * ComponentActivity, apply sets whether the window's content fits the system bars.
 */
package unnamed;

import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.core.view.WindowCompat;

public final class EdgeToEdgeHelper {
    private EdgeToEdgeHelper() {
    }

    public static void enable(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }

    public static void apply(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
