/*
 * Continuation for an er1 suspend call: on resume it stores the outcome, sets the sign bit of
 * label, and re-enters owner.i with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendStateMachine extends r02 {
   public final er1 owner;
   public Object result;
   public int label;

   public SuspendStateMachine(er1 owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      return this.owner.i(null, this);
   }
}
