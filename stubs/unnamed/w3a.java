/*
 * rememberLauncherForActivityResult under its shrunk name (activity-compose is not served):
 * registers the contract once with the context's activity result registry and routes the result
 * to the latest callback.
 */
package unnamed;

import android.content.ContextWrapper;

import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.activity.result.contract.ActivityResultContract;

public final class w3a {
    private w3a() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ro4 a(ActivityResultContract contract, oc3 onResult, Composer composer) {
        Object context = composer.j(CompositionLocals.localContext);
        // a dialog's context wraps the activity, whose registry the served function also finds
        while (!(context instanceof ActivityResultRegistryOwner) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        Object held = composer.O();
        if (held == bw1.a) {
            ro4 launcher = new ro4();
            if (context instanceof ActivityResultRegistryOwner) {
                launcher.launcher = ((ActivityResultRegistryOwner) context).getActivityResultRegistry()
                        .register("w3a" + System.identityHashCode(launcher), contract, result -> launcher.onResult.invoke(result));
            }
            held = launcher;
            composer.i0(held);
        }
        ((ro4) held).onResult = onResult;
        return (ro4) held;
    }
}
