/*
 * rememberLauncherForActivityResult under its shrunk name (activity-compose is not served):
 * registers the contract once with the context's activity result registry and routes the result
 * to the latest callback.
 */
package unnamed;

import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.activity.result.contract.ActivityResultContract;

public final class w3a {
    private w3a() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ro4 a(ActivityResultContract contract, oc3 onResult, Composer composer) {
        Object context = composer.j(CompositionLocals.localContext);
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
