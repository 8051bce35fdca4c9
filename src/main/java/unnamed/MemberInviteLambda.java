/*
 * Reruns memberInviteContent with its original arguments when its restart scope is invalidated.
 */
package unnamed;

import kotlin.Unit;

/**
 * Holds every argument of one memberInviteContent call so that the rerun shows the same loading
 * state, error text, check action and content.
 */
public final class MemberInviteLambda implements BinaryCallback {
    public final boolean isLoading;
    public final String errorText;
    public final ActionFunction onCheckCode;
    public final ComposeLambda content;
    public final int changed;
    public MemberInviteLambda(boolean isLoading, String errorText, ActionFunction onCheckCode, ComposeLambda content, int changed) {
        this.isLoading = isLoading;
        this.errorText = errorText;
        this.onCheckCode = onCheckCode;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // The low bit is set on the caller's changed mask to force the rerun, and the mask then
        // goes through BitMaskUtils.updateChangedFlags. The force argument is not read.
        TeamDialogsKt.memberInviteContent(isLoading, errorText, onCheckCode, content, (UiComposer) composer, BitMaskUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
