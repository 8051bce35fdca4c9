/*
 * Continuation frame for StageCalls.run. On resume it saves the result, sets the top bit of
 * stateBits, and calls run again with two nulls and this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendedRunContinuation extends InterceptedContinuation {
   public DataFlow flow;
   public Stage source;
   public Object result;
   public int stateBits;

   public SuspendedRunContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the continuation as resumed
      this.stateBits |= Integer.MIN_VALUE;
      return StageCalls.run(null, null, this);
   }
}
