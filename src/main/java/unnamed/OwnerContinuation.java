/*
 * Resumes a suspended SuspendFunction: invokeSuspend stores the result, sets label's sign bit
 * while keeping its lower bits, and re-enters owner.execute with this object.
 */
package unnamed;

public final class OwnerContinuation extends InterceptedContinuation {
   public PendingStore pending;
   public Object result;
   public int label;
   public final SuspendFunction owner;

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(null, this);
   }

   public OwnerContinuation(SuspendFunction owner, InterceptedContinuation completion) {
      super(completion);
      this.owner = owner;
   }
}
