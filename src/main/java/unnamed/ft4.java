/*
 * Applies scale, alpha and origin to the g86 scope each time invoke runs. With snapToTarget set,
 * the boolean in the state holder's c picks fixed values: true gives scale 1.0 and alpha 1.0, and
 * false gives scale 0.8 and alpha 0.0. Otherwise the current values of the scale and alpha states
 * are used. j and k always receive the same scale.
 */
package unnamed;

public final class ft4 implements oc3 {
   public final boolean a;
   public final v05 b;
   public final r05 c;
   public final sv6 d;
   public final sv6 e;

   public ft4(boolean snapToTarget, v05 stateHolder, r05 originState, sn7 scaleState, sn7 alphaState) {
      this.a = snapToTarget;
      this.b = stateHolder;
      this.c = originState;
      this.d = scaleState;
      this.e = alphaState;
   }

   @Override
   public final Object invoke(Object object) {
      r05 targetState = this.b.c;
      g86 scope = (g86)object;
      boolean snapToTarget = this.a;
      sv6 scaleState = this.d;
      float f = 0.8f;
      float f1 = 1.0f;
      scope.j(!snapToTarget ? ((Number)scaleState.getValue()).floatValue() : ((Boolean)((MutableValue)targetState).getValue()).booleanValue() ? 1.0f : 0.8f);
      if (!snapToTarget) {
         f = ((Number)scaleState.getValue()).floatValue();
      } else if ((Boolean)((MutableValue)targetState).getValue()) {
         f = 1.0f;
      }
      scope.k(f);
      if (!snapToTarget) {
         f1 = ((Number)this.e.getValue()).floatValue();
      } else if (!(Boolean)((MutableValue)targetState).getValue()) {
         f1 = 0.0f;
      }
      scope.c(f1);
      scope.q(((en7)this.c.getValue()).a);
      return at7.a;
   }
}
