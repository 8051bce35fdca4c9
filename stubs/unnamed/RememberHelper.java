/*
 * rememberLauncherForActivityResult under another renamed name: hands on to w3a and wraps the
 * registered launcher as an ActivityLauncher2.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import kotlin.Unit;

public final class RememberHelper {
    private RememberHelper() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ActivityLauncher2 rememberCallback(DelayedCallback contract, ResultCallback callback, Composer composer) {
        ro4 launcher = w3a.a((ActivityResultContract) contract.contract(), (oc3) result -> {
            callback.invoke(result);
            return Unit.INSTANCE;
        }, composer);
        return new ActivityLauncher2((ActivityResultLauncher) launcher.launcher);
    }
}
