/*
 * Reruns TeamSecurityScreen (kind 2) with its original arguments when its restart scope is invalidated.
 */
package unnamed;

import kotlin.Unit;

/**
 * Restart callback for one TeamSecurityScreen call: it keeps every argument of that call so the
 * restart scope can run the screen again with the same values.
 */
public final class ScreenUpdater implements BinaryCallback {
    public final String teamId;
    public final String userId;
    public final ActionFunction onBack;
    public final ConfigAction fabConfig;
    public final ActionFunction snackState;
    public final int changed;
    public final byte kind;
    public ScreenUpdater(String teamId, String userId, ActionFunction onBack, ConfigAction fabConfig, ActionFunction snackState, int changed, byte kind) {
        this.teamId = teamId;
        this.userId = userId;
        this.onBack = onBack;
        this.fabConfig = fabConfig;
        this.snackState = snackState;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // The first argument is taken as the composer and the second is not read. Before
        // updateChangedFlags rebuilds the flags, changed | 1 sets the lowest bit of the recorded
        // flags.
        TeamSecurityUtil.TeamSecurityScreen(teamId, userId, onBack, fabConfig, snackState, (UiComposer) composer, BitMaskUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
