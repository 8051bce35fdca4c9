/*
 * Effect of the invite QR dialog: once the team is loaded, starts the first QR generation (only
 * once per dialog).
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;

/**
 * When the effect invokes it, reads the team. Only if a team is loaded and the started flag is not
 * yet set does it set started and call TeamDialogsKt.generateQrCode with the group id and the
 * dialog's state holders.
 */
public final class QrLoadLambda implements BinaryCallback {
    public final MutableValue team, started, loading, status, qrImage, expiresAt, ready, failed;
    public final Context context;
    public final TaskScope scope;

    public QrLoadLambda(MutableValue team, MutableValue started, Context context, TaskScope scope, MutableValue loading, MutableValue status,
            MutableValue qrImage, MutableValue expiresAt, MutableValue failed, MutableValue ready, Object completion) {
        this.team = team;
        this.started = started;
        this.context = context;
        this.scope = scope;
        this.loading = loading;
        this.status = status;
        this.qrImage = qrImage;
        this.expiresAt = expiresAt;
        this.failed = failed;
        this.ready = ready;
    }

    @Override
    public Object invoke(Object effectScope, Object continuation) {
        TeamInfo info = (TeamInfo) team.getValue();
        // Setting started before the call keeps any later run of the effect from starting a second
        // generation. A null team leaves started unset, so a later run can still start one.
        if (info != null && !TransitionDefaults.on(started)) {
            started.setValue(Boolean.TRUE);
            // generateQrCode receives the holders themselves, so every update to loading, status,
            // image, expiry, ready and failed is left to it.
            TeamDialogsKt.generateQrCode(context, scope, team, loading, status, qrImage, expiresAt, ready, failed, info.getGroupId());
        }
        return Unit.INSTANCE;
    }
}
