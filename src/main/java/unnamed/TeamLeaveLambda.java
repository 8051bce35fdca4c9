/*
 * Coroutine body with three variants chosen by kind. Each variant clears a state flag and reports
 * an error message through the callback. create copies the captured values into a fresh instance
 * for a new continuation. invoke builds that instance and runs invokeSuspend directly. The body
 * never suspends, so each call finishes synchronously and returns Unit.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.R;

import java.util.Objects;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class TeamLeaveLambda extends SuspendLambda implements BinaryCallback {
    public final byte kind;
    public final Context context;
    public final ConfigAction callback;
    public final MutableValue stateHolder;

    public TeamLeaveLambda(ConfigAction callback, Context context, MutableValue stateHolder, Continuation completion, byte kind) {
        // Arity 2 matches invoke taking a coroutine scope and a continuation.
        super(2, completion);
        this.kind = kind;
        this.callback = callback;
        this.context = context;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The copy keeps the same kind, so it runs the same branch; the value argument is ignored.
        switch (this.kind) {
            case 0:
                MutableValue stateHolder = this.stateHolder;
                return new TeamLeaveLambda(this.callback, this.context, stateHolder, completion, (byte) 0);
            case 1:
                MutableValue stateHolder2 = this.stateHolder;
                return new TeamLeaveLambda(this.callback, this.context, stateHolder2, completion, (byte) 1);
            default:
                MutableValue stateHolder3 = this.stateHolder;
                return new TeamLeaveLambda(this.callback, this.context, stateHolder3, completion, (byte) 2);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (b) {
            // A new instance is created per call, so each invocation is tied to its own
            // continuation instead of this one.
            case 0:
                ((TeamLeaveLambda) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 1:
                ((TeamLeaveLambda) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((TeamLeaveLambda) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        ConfigAction callback = this.callback;
        MutableValue stateHolder = this.stateHolder;
        switch (b) {
            case 0:
                // Rethrows if resumed with a failure, before any state changes.
                ResultKt.throwOnFailure(value);
                // Kind 0 clears the flag through DialogUtils.setFlag and reports the last-admin
                // message.
                DialogUtils.setFlag(stateHolder, false);
                // The message is resolved from the context at run time; requireNonNull throws if
                // getString ever yields null.
                callback.invoke(new ErrorEvent(Objects.requireNonNull(context.getString(R.string.comp_team_leave_last_admin))));
                return unit;
            case 1:
                ResultKt.throwOnFailure(value);
                // Kind 1 writes Boolean.FALSE directly instead of going through a helper.
                stateHolder.setValue(Boolean.FALSE);
                callback.invoke(new ErrorEvent(Objects.requireNonNull(context.getString(R.string.comp_deregister_session_fail))));
                return unit;
            // Any kind other than 0 and 1 comes here. It reports the same message as kind 1 but
            // clears the flag through TeamSecurityUtil.setRefreshingFlag.
            default:
                ResultKt.throwOnFailure(value);
                TeamSecurityUtil.setRefreshingFlag(stateHolder, false);
                callback.invoke(new ErrorEvent(Objects.requireNonNull(context.getString(R.string.comp_deregister_session_fail))));
                return unit;
        }
    }
}
