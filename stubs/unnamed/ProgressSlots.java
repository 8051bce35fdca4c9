/*
 * The layout-node setters (renamed ComposeUiNode setters) as ProgressTracker slots ("painter" is
 * the measure policy), and the dashboard's busy markers: plain "…" text, as no Material progress
 * indicator is served.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressSlots {
    public static final ProgressTracker modifier = ComposeKeys.SET_MODIFIER;
    public static final ProgressTracker key = ComposeKeys.SET_KEY_HASH;
    public static final ProgressTracker locals = ComposeKeys.SET_LOCALS;
    public static final ProgressTracker painter = ComposeKeys.SET_MEASURE_POLICY;
    public static final ScopeLambda syncProgress = busy(1), pullProgress = busy(2), catalogProgress = busy(3);

    private ProgressSlots() {}

    private static ScopeLambda busy(int key) {
        return new ScopeLambda(key, false, (Function2<Object, Object, Unit>) (composer, changed) -> {
            Texts.text((Composer) composer, "\u2026", null, HashSeeds.UNSPECIFIED, TextUnits.UNSPECIFIED, null, null, 1);
            return Unit.INSTANCE;
        });
    }
}
