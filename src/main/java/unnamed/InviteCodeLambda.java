/*
 * Reruns qrCodeDialog (kind 13) with its original arguments when its restart scope is invalidated.
 */
package unnamed;

import kotlin.Unit;

/**
 * Holds qrCodeDialog's arguments so the composer can rerun it with the same team id and callbacks;
 * the call does not depend on kind.
 */
public final class InviteCodeLambda implements BinaryCallback {
    public final String teamId;
    public final ActionFunction onDismiss;
    public final ConfigAction onMessage;
    public final int changed;
    public final byte kind;
    public InviteCodeLambda(String teamId, ActionFunction onDismiss, ConfigAction onMessage, int changed, byte kind) {
        this.teamId = teamId;
        this.onDismiss = onDismiss;
        this.onMessage = onMessage;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // changed | 1 sets the lowest bit, then BitMaskUtils.updateChangedFlags yields the flags
        // passed on; the force argument is not read.
        TeamDialogsKt.qrCodeDialog(teamId, onDismiss, onMessage, (UiComposer) composer, BitMaskUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
