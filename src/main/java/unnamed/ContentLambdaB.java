/* Click of the invite QR dialog's refresh button, as ComposableActionLambda draws it: makes a new QR code for the loaded team. */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * The click handler holds the dialog's state holders, its scope and its context. It hands all of
 * them to generateQrCode, so the refresh shares the state the dialog draws from.
 */
public final class ContentLambdaB implements ActionFunction {
    public final CoroutineScope scope;
    public final MutableValue ready, failed, team, loading, status, qrImage, expiresAt;
    public final Context context;

    public ContentLambdaB(CoroutineScope scope, MutableValue ready, MutableValue failed, MutableValue team, MutableValue loading,
            MutableValue status, MutableValue qrImage, MutableValue expiresAt, Context context) {
        this.scope = scope;
        this.ready = ready;
        this.failed = failed;
        this.team = team;
        this.loading = loading;
        this.status = status;
        this.qrImage = qrImage;
        this.expiresAt = expiresAt;
        this.context = context;
    }

    @Override
    public Object invoke() {
        TeamInfo info = (TeamInfo) team.getValue();
        // If no team is loaded yet, the click does nothing and still returns Unit, so pressing
        // refresh early has no effect.
        if (info != null) {
            // A scope that is already a TaskScope is passed as it is, and any other scope is
            // wrapped with TaskScope.of first. The loaded team's group id goes in as the last
            // argument.
            TeamDialogsKt.generateQrCode(context, scope instanceof TaskScope ? (TaskScope) scope : TaskScope.of(scope), team, loading,
                    status, qrImage, expiresAt, ready, failed, info.getGroupId());
        }
        return Unit.INSTANCE;
    }
}
