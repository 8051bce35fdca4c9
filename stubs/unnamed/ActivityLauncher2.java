/*
 * Stand-in for Compose's activity-result launcher under the name the app's code uses: launch
 * hands the Intent to the registered androidx ActivityResultLauncher.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

public final class ActivityLauncher2 {
    public final ActivityResultLauncher<Intent> launcher;

    public ActivityLauncher2(ActivityResultLauncher<Intent> launcher) {
        this.launcher = launcher;
    }

    public void launch(Intent intent) {
        launcher.launch(intent);
    }
}
