/*
 * Reports a failure as a coroutine body: it clears a loading flag and sends onResult an ErrorEvent
 * whose text is the comp_deregister_failed_fmt string filled with the exception's message. It
 * follows the Kotlin suspend-lambda shape, where invoke asks create for a fresh copy bound to the
 * given continuation and then runs invokeSuspend on that copy. The two variants differ only in how
 * the flag is cleared.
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

public final class DeregisterErrorLambda extends SuspendLambda implements BinaryCallback {
   public final byte variant;
   public final ConfigAction onResult;
   public final Context context;
   public final Exception error;
   public final MutableValue loading;

   public DeregisterErrorLambda(ConfigAction onResult, Context context, Exception error, MutableValue loading, Continuation completion, byte variant) {
      // Arity 2 matches invoke, which takes a scope and a continuation.
      super(2, completion);
      this.variant = variant;
      this.onResult = onResult;
      this.context = context;
      this.error = error;
      this.loading = loading;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Both branches copy every captured field and keep the current variant; the value argument
      // is not stored because the body never reads the scope.
      switch (this.variant) {
         case 0:
            {
               MutableValue loading = this.loading;
               return new DeregisterErrorLambda(this.onResult, this.context, this.error, loading, completion, (byte) 0);
            }
         default:
            {
               MutableValue loading = this.loading;
               return new DeregisterErrorLambda(this.onResult, this.context, this.error, loading, completion, (byte) 1);
            }
      }
   }

   @Override
   public final Object invoke(Object scopeArg, Object completionArg) {
      byte variant = this.variant;
      Unit unit = Unit.INSTANCE;
      CoroutineScope scope = (CoroutineScope) scopeArg;
      Continuation completion = (Continuation) completionArg;
      switch (variant) {
         case 0:
            ((DeregisterErrorLambda) this.create(scope, completion)).invokeSuspend(unit);
            return unit;
         default:
            ((DeregisterErrorLambda) this.create(scope, completion)).invokeSuspend(unit);
            return unit;
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      byte variant = this.variant;
      Unit unit = Unit.INSTANCE;
      // An exception with a null message is formatted with this empty text instead, so the string
      // does not show "null".
      String fallback = "";
      Throwable error = this.error;
      Context context = this.context;
      ConfigAction onResult = this.onResult;
      MutableValue loading = this.loading;
      switch (variant) {
         case 0:
            {
               // Rethrows a failed resume result before any state is touched.
               ResultKt.throwOnFailure(result);
               loading.setValue(Boolean.FALSE);
               String message = error.getMessage();
               String text = context.getString(R.string.comp_deregister_failed_fmt, message != null ? message : fallback);
               onResult.invoke(new ErrorEvent(Objects.requireNonNull(text)));
               return unit;
            }
         default:
            {
               ResultKt.throwOnFailure(result);
               // Variant 0 writes false directly into the MutableValue, while this variant goes
               // through TeamSecurityUtil.setRefreshingFlag.
               TeamSecurityUtil.setRefreshingFlag(loading, false);
               String message = error.getMessage();
               String text = context.getString(R.string.comp_deregister_failed_fmt, message != null ? message : fallback);
               // requireNonNull throws if getString yields null, so onResult never receives an
               // ErrorEvent with a null text.
               onResult.invoke(new ErrorEvent(Objects.requireNonNull(text)));
               return unit;
            }
      }
   }
}
