/*
 * Continuation frame for FlowCalls.await. On resume it saves the result, sets the top bit of
 * stateBits, and calls await again with null and this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendedCall extends InterceptedContinuation {
   public DataFlow flow;
   public Object result;
   public int stateBits;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the continuation as resumed
      this.stateBits |= Integer.MIN_VALUE;
      return FlowCalls.await(null, this);
   }

   public SuspendedCall(Continuation completion) {
      super(completion);
   }
}
