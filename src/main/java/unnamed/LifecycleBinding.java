/*
 * Passes itself to owner.a.c on attach and to owner.a.k on detach, so owner must be set before
 * either callback runs.
 */
package unnamed;

public final class LifecycleBinding extends BaseNode implements LifecycleObserver {
   public ListenerRegistry owner;

   @Override
   public final void onAttach() {
      this.owner.a.c(this);
   }

   @Override
   public final void onDetach() {
      this.owner.a.k(this);
   }
}
