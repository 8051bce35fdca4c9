/*
 * A remembered activity result launcher (the renamed ManagedActivityResultLauncher).
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

public final class ro4 {
    ActivityResultLauncher<Object> launcher;
    oc3 onResult;

    public void launch(Object input) {
        if (launcher != null) {
            launcher.launch(input);
        }
    }
}
