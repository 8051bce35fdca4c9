package unnamed;

public final class LifecycleBinding extends BaseNode implements LifecycleObserver {
   public ListenerRegistry owner;

   @Override
   public final void G0() {
      this.owner.a.c(this);
   }

   @Override
   public final void H0() {
      this.owner.a.k(this);
   }
}
