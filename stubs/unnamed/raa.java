/*
 * BackHandler under its shrunk name (activity-compose is not served): a back callback on the
 * context's activity, kept in the slot, enabled and pointed at onBack on every pass.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

public final class raa {
    private raa() {
    }

    public static void a(boolean enabled, mc3 onBack, Composer composer, int changed) {
        Object context = composer.j(CompositionLocals.localContext);
        Object held = composer.O();
        if (held == bw1.a) {
            held = new Back();
            composer.i0(held);
            if (context instanceof ComponentActivity) {
                ((ComponentActivity) context).getOnBackPressedDispatcher().addCallback((Back) held);
            }
        }
        ((Back) held).onBack = onBack;
        ((Back) held).setEnabled(enabled);
    }

    static final class Back extends OnBackPressedCallback {
        mc3 onBack;

        Back() {
            super(false);
        }

        @Override
        public void handleOnBackPressed() {
            onBack.invoke();
        }
    }
}
