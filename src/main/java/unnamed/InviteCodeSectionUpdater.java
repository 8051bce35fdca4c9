/*
 * Reruns InviteCodeSection (kind 26) with its original arguments when its restart scope is invalidated.
 */
package unnamed;

import kotlin.Unit;

/**
 * Holds InviteCodeSection's arguments so the composer can rerun it with the same invite code and
 * back action; the call does not depend on kind.
 */
public final class InviteCodeSectionUpdater implements BinaryCallback {
    public final String inviteCode;
    public final ActionFunction onBack;
    public final int changed;
    public final byte kind;
    public InviteCodeSectionUpdater(String inviteCode, ActionFunction onBack, int changed, byte kind) {
        this.inviteCode = inviteCode;
        this.onBack = onBack;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // The lowest bit is set with | 1 before BitMaskUtils.updateChangedFlags; the force
        // argument is not read.
        TeamSecurityUtil.InviteCodeSection(inviteCode, onBack, (UiComposer) composer, BitMaskUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
