/*
 * Runs the failure step after a team-leave request: it rethrows any failure carried in the resume
 * value, turns the loading state off, picks a message, and sends it to onResult as an ErrorEvent.
 * The message comes from the state holder's value, or from the comp_team_left_cloud_fail string
 * when that value is null or blank. Both variants do the same steps. invoke makes a fresh instance
 * bound to the given continuation and runs its body at once.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.R;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class LeaveTeamFailureCoroutine extends SuspendLambda implements BinaryCallback {
    /**
     * Selects the branch in every method. A copy keeps 0, and any other value becomes 1.
     */
    public final byte variant;
    public final Context context;
    /**
     * Its value is read as a nullable String and shown as the error message when it is not blank.
     */
    public final KeyValuePair state;
    public final ConfigAction onResult;
    public final MutableValue loadingState;

    public LeaveTeamFailureCoroutine(ConfigAction onResult, KeyValuePair state, Context context, MutableValue loadingState, Continuation continuation, byte variant) {
        super(2, continuation);
        this.variant = variant;
        this.onResult = onResult;
        this.state = state;
        this.context = context;
        this.loadingState = loadingState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (variant) {
            case 0: {
                return new LeaveTeamFailureCoroutine(this.onResult, this.state, this.context, this.loadingState, continuation, (byte) 0);
            }
            default: {
                return new LeaveTeamFailureCoroutine(this.onResult, this.state, this.context, this.loadingState, continuation, (byte) 1);
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0:
            default: {
                ((LeaveTeamFailureCoroutine) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                ((LeaveTeamFailureCoroutine) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (variant) {
            case 0:
            default: {
                // This check comes before any state change, so a failed resume leaves the loading
                // flag as it was.
                ResultKt.throwOnFailure(result);
                DialogUtils.setFlag(this.loadingState, false);
                String message = (String) this.state.value;
                // For example, null or "   " gives the resource string, while "Server busy" is
                // passed through unchanged.
                message = message != null
                        ? (StringUtils.isBlank(message) ? this.context.getString(R.string.comp_team_left_cloud_fail) : message)
                        : this.context.getString(R.string.comp_team_left_cloud_fail);
                this.onResult.invoke(new ErrorEvent(message));
                return Unit.INSTANCE;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                DialogUtils.setFlag(this.loadingState, false);
                String message = (String) this.state.value;
                message = message != null
                        ? (StringUtils.isBlank(message) ? this.context.getString(R.string.comp_team_left_cloud_fail) : message)
                        : this.context.getString(R.string.comp_team_left_cloud_fail);
                this.onResult.invoke(new ErrorEvent(message));
                return Unit.INSTANCE;
            }
        }
    }
}
