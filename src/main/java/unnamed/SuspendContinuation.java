/*
 * Keeps the saved locals, state and resume label of StateMachine.h between suspensions.
 * invokeSuspend records the result, sets the sign bit of label, and calls h again with this
 * continuation and null for its other arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends InterceptedContinuation {
   public Object savedValue;
   public String savedText;
   public Object savedData;
   public RequestState state;
   public int label;
   public Object result;
   public final StateMachine owner;

   public SuspendContinuation(StateMachine owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit set in label marks this call to h as a resume with this continuation.
      this.label |= Integer.MIN_VALUE;
      return this.owner.h(null, null, this);
   }
}
