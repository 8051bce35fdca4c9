/*
 * Continuation frame for GridModel.collect. On resume it stores the result, sets the top bit of
 * stateBits, and calls owner.collect again with null arguments and this frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendedCollector extends InterceptedContinuation {
   public Object result;
   public final GridModel owner;
   public int stateBits;
   public FlowCollector collector;
   public SuspendLambda block;

   public SuspendedCollector(GridModel owner, InterceptedContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the continuation as resumed
      this.stateBits |= Integer.MIN_VALUE;
      return this.owner.collect(null, null, this);
   }
}
