/*
 * Recomposes ComposeScreens.PaddedIcon with its changed flags.
 */
package unnamed;

import kotlin.Unit;

/**
 * The restart callback of ComposeScreens.PaddedIcon: only changed is passed on, and the call does
 * not depend on kind.
 */
public final class IntRestartLambda implements BinaryCallback {
    public final int changed;
    public final byte kind;

    public IntRestartLambda(int changed, byte kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 0 is set with | 1, and the mask is passed on directly without updateChangedFlags.
        ComposeScreens.PaddedIcon(changed | 1, (UiComposer) composer);
        return Unit.INSTANCE;
    }
}
