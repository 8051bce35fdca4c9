/*
 * Reruns teamSecurityContent with its original arguments when its restart scope is invalidated
 * (both restart sites, told apart by the kind byte, rerun the same call).
 */
package unnamed;

import kotlin.Unit;

public final class ScreenState implements BinaryCallback {
    /**
     * The callbacks of the original call are kept so that every rerun hands teamSecurityContent
     * the same instances.
     */
    public final ActionFunction onBack, onLeaveScreen, onQrCardClick, onQrCardExpiredClick, onShowQrClick, onCopyCode, onExitTeam, onDissolveTeam, onMemberInviteDone;
    public final BinaryCallback onRefreshPopupOverlay;
    /**
     * The counts, the starting tab and the changed mask of the first call. changed is reused on
     * every rerun, with its lowest bit set.
     */
    public final int unreadCount, pendingCount, initialTab, changed;
    public final String message;
    public final ConfigAction onQrCodeExitDone;
    public final byte kind;

    public ScreenState(ActionFunction onBack, ActionFunction onLeaveScreen, BinaryCallback onRefreshPopupOverlay, ActionFunction onQrCardClick, ActionFunction onQrCardExpiredClick,
            ActionFunction onShowQrClick, ActionFunction onCopyCode, ActionFunction onExitTeam, ActionFunction onDissolveTeam, int unreadCount, int pendingCount, int initialTab,
            String message, ActionFunction onMemberInviteDone, ConfigAction onQrCodeExitDone, int changed, byte kind) {
        this.onBack = onBack;
        this.onLeaveScreen = onLeaveScreen;
        this.onRefreshPopupOverlay = onRefreshPopupOverlay;
        this.onQrCardClick = onQrCardClick;
        this.onQrCardExpiredClick = onQrCardExpiredClick;
        this.onShowQrClick = onShowQrClick;
        this.onCopyCode = onCopyCode;
        this.onExitTeam = onExitTeam;
        this.onDissolveTeam = onDissolveTeam;
        this.unreadCount = unreadCount;
        this.pendingCount = pendingCount;
        this.initialTab = initialTab;
        this.message = message;
        this.onMemberInviteDone = onMemberInviteDone;
        this.onQrCodeExitDone = onQrCodeExitDone;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The composer from the restart scope is cast to UiComposer, and changed | 1 goes through
        // BitMaskUtils.updateChangedFlags. The other arguments go in the order the constructor
        // took them, and force and kind play no part in the call.
        TeamDialogsKt.teamSecurityContent(onBack, onLeaveScreen, onRefreshPopupOverlay, onQrCardClick, onQrCardExpiredClick, onShowQrClick, onCopyCode, onExitTeam, onDissolveTeam,
                unreadCount, pendingCount, initialTab, message, onMemberInviteDone, onQrCodeExitDone, (UiComposer) composer, BitMaskUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
