/*
 * Holds pendingItems over a 16-slot ru3 array, refreshing and visibility flags as Compose states
 * (false and true at start), and a timestamp that starts at Long.MIN_VALUE. Content keeps one
 * remembered state slot. It hands a StateEffectLambda, bound to that slot and this holder, to
 * zf9.c only while the holder is visible or refreshing. Afterwards it attaches a TapHandler
 * carrying this holder and the changed flags to the scope returned by composer.t().
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ComposeStateHolder {
   public final w05 pendingItems = new w05(new ru3[16]);
   public final MutableState isRefreshing = States.mutableStateOf(Boolean.FALSE);
   public long lastTimestamp = Long.MIN_VALUE;
   public final MutableState isVisible = States.mutableStateOf(Boolean.TRUE);

   public final void Content(int changed, Composer composer) {
      composer.a0(-318043801);
      // changed is merged with 4 when composer.h(this) is true and with 2 otherwise; with changed
      // 0 and h false, dirty is 2, so (dirty & 3) != 2 is false.
      int dirty = (composer.h(this) ? 4 : 2) | changed;
      if (composer.R(dirty & 1, (dirty & 3) != 2)) {
         Object remembered = composer.O();
         iwa empty = bw1.a;
         if (remembered == empty) {
            remembered = States.mutableStateOf(null);
            composer.i0(remembered);
         }
         MutableState effectState = (MutableState) remembered;
         // The effect only runs while the holder is visible or refreshing.
         if (!(Boolean) isVisible.getValue() && !(Boolean) isRefreshing.getValue()) {
            composer.Z(-143455237);
            composer.p(false);
         } else {
            composer.Z(-144841960);
            boolean changedThis = composer.h(this);
            Object effect = composer.O();
            // The lambda object is rebuilt when composer.h(this) is true or the slot still holds
            // bw1.a; otherwise the earlier object is reused.
            if (changedThis || effect == empty) {
               effect = new StateEffectLambda(effectState, this, null, (byte) 2);
               composer.i0(effect);
            }
            zf9.c((Function2) effect, composer, this);
            composer.p(false);
         }
      } else {
         composer.U();
      }

      RequestState2 scope = composer.t();
      if (scope != null) {
         scope.block = new TapHandler((byte) 14, this, changed);
      }
   }
}
