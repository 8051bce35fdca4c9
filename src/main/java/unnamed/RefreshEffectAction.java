/*
 * Effect of the team security screen: refreshes the team's info once when the screen opens; the
 * security text lands in the screen's body state.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;

public final class RefreshEffectAction implements BinaryCallback {
    public final Context context;
    public final TaskScope scope;
    public final MutableValue busy, message, hasError, body;
    public final String teamId, userId;

    public RefreshEffectAction(Context context, TaskScope scope, MutableValue busy, MutableValue message, MutableValue hasError, String teamId, String userId,
            MutableValue body, Object completion) {
        this.context = context;
        this.scope = scope;
        this.busy = busy;
        this.message = message;
        this.hasError = hasError;
        this.teamId = teamId;
        this.userId = userId;
        this.body = body;
    }

    @Override
    public Object invoke(Object effectScope, Object continuation) {
        TeamSecurityUtil.refreshTeamInfo(scope, busy, message, hasError, body, context, teamId, userId);
        return Unit.INSTANCE;
    }
}
