/* The activity base whose back-press fallback and menu refresh ActionRunnable2 runs. */
package unnamed;

import androidx.activity.ComponentActivity;

public class HostActivity extends ComponentActivity {
    /* The fallback when no back callback is enabled: the activity's own back handling. */
    public static void handleUpdate(HostActivity activity) {
        try {
            activity.finishAfterTransition();
        } catch (IllegalStateException ignored) {
        }
    }
}
