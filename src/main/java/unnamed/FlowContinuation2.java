/*
 * Same resume path for a FlowOwner: the result is stored, label gets its sign bit, and
 * owner.execute runs again with this object; collector and savedValue are left for execute.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowContinuation2 extends InterceptedContinuation {
   public FlowOwner collector;
   public Object result;
   public int label;
   public Object savedValue;
   public final FlowOwner owner;

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(null, this);
   }

   public FlowContinuation2(FlowOwner owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }
}
