/*
 * Applies a failed admin login result to UI state: it always clears the loading flag, then either
 * enters MFA mode or shows a formatted failure message. create builds a copy with the same
 * captured result, context and state holders for a new continuation. invoke runs that copy's body
 * at once, and the body never suspends.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.R;
import com.example.hxhapp.parse.ParseManager;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class AdminLoginResultHandler extends SuspendLambda implements BinaryCallback {
    public final ParseManager.AdminLoginResult $result;
    public final Context $context;
    public final MutableValue $loading;
    public final MutableValue $mfaRequired;
    public final MutableValue $errorMessage;

    public AdminLoginResultHandler(ParseManager.AdminLoginResult adminLoginResult, Context context, MutableValue mutableValue, MutableValue mutableValue2, MutableValue mutableValue3, Continuation continuation) {
        super(2, continuation);
        this.$result = adminLoginResult;
        this.$context = context;
        this.$loading = mutableValue;
        this.$mfaRequired = mutableValue2;
        this.$errorMessage = mutableValue3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableValue mutableValue = this.$mfaRequired;
        MutableValue mutableValue2 = this.$errorMessage;
        return new AdminLoginResultHandler(this.$result, this.$context, this.$loading, mutableValue, mutableValue2, continuation);
    }

    @Override // unnamed.BinaryCallback
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is not used by create. The body runs synchronously and the call
        // returns Unit.
        AdminLoginResultHandler handler = (AdminLoginResultHandler) create(obj, (Continuation) obj2);
        handler.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String string;
        ResultKt.throwOnFailure(obj);
        DialogUtils.setFlag(this.$loading, false);
        String str = this.$result.message;
        String str2 = this.$result.errorCode;
        // The flag is read before it is set, so the message appears only when MFA was already
        // required. For example, a first MFA_REQUIRED leaves the error null, and a following
        // INVALID_MFA_CODE then shows the message.
        if ("MFA_REQUIRED".equals(str2) || "INVALID_MFA_CODE".equals(str2)) {
            MutableValue mutableValue = this.$mfaRequired;
            this.$errorMessage.setValue(((Boolean) mutableValue.getValue()).booleanValue() ? str : null);
            mutableValue.setValue(Boolean.TRUE);
        } else {
            MutableValue mutableValue2 = this.$errorMessage;
            Context context = this.$context;
            // With a null message, the bad-credentials text is used instead. Either text is then
            // inserted into the login-failed format string.
            if (str == null) {
                string = context.getString(R.string.comp_login_bad_credentials);
            } else {
                string = str;
            }
            mutableValue2.setValue(context.getString(R.string.comp_login_failed_fmt, new Object[]{string}));
        }
        return Unit.INSTANCE;
    }
}
