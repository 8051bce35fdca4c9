/* The layout-node setters (renamed ComposeUiNode setters) as ProgressTracker slots, and the composer's current key hash. */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class ComposeKeys {
    public static final ProgressTracker SET_MEASURE_POLICY = new ProgressTracker(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final ProgressTracker SET_LOCALS = new ProgressTracker(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final ProgressTracker SET_KEY_HASH = new ProgressTracker(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final ProgressTracker SET_MODIFIER = new ProgressTracker(ComposeUiNode.Companion.getSetModifier());

    private ComposeKeys() {}

    public static int currentKeyHash(Composer composer) {
        return Long.hashCode(composer.real.getCompoundKeyHash());
    }
}
