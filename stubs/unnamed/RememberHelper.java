/*
 * rememberLauncherForActivityResult under another renamed name: hands on to w3a and wraps its
 * launcher as an ActivityLauncher that can also launch the contract's input.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.Unit;

public final class RememberHelper {
    private RememberHelper() {
    }

    public static Launcher rememberCallback(DelayedCallback contract, ResultCallback callback, Composer composer) {
        Object context = composer.j(CompositionLocals.localContext);
        ro4 launcher = w3a.a((ActivityResultContract) contract.contract(), (oc3) result -> {
            callback.invoke(result);
            return Unit.INSTANCE;
        }, composer);
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return new Launcher(context instanceof Activity ? (Activity) context : null, launcher);
    }

    public static final class Launcher implements ActivityLauncher {
        public final Activity activity;
        public final ro4 launcher;

        Launcher(Activity activity, ro4 launcher) {
            this.activity = activity;
            this.launcher = launcher;
        }

        public void launch(Object input) {
            launcher.launch(input);
        }

        @Override
        public Activity getActivity() {
            return activity;
        }

        @Override
        public void startForResult(Intent intent, int requestCode) {
            if (activity != null) {
                activity.startActivityForResult(intent, requestCode);
            }
        }
    }
}
