/*
 * Two-argument callback that draws one of two button layouts through the je3 composer it receives,
 * chosen by the mode byte. Both branches first test the changed bits; when that test fails they
 * call composer.U() and draw nothing. Otherwise they take a CombinedAction of the two stored
 * actions read back through O(), building and storing a new one only when needed. Every path
 * returns at7.a.
 */
package unnamed;

public final class ComposeScreenContent implements cd3 {
   public final byte mode;
   public final mc3 action_one;
   public final mc3 action_two;

   public ComposeScreenContent(mc3 actionfunction, mc3 actionfunction2, byte b) {
      this.mode = b;
      this.action_one = actionfunction;
      this.action_two = actionfunction2;
   }

   @Override
   public final Object invoke(Object object, Object object2) {
      byte mode = this.mode;
      at7 unit = at7.a;
      iwa empty = bw1.a;
      mc3 action_two = this.action_two;
      switch (mode) {
         case 0:
            je3 composer = (je3)object;
            int changed = (Integer)object2;
            // The second argument is true unless the low two bits of changed equal 2. For example,
            // changed 6 gives false and changed 7 gives true.
            if(composer.R(1 & changed, (changed & 3) != 2)) {
               mc3 actionfunction = this.action_one;
               boolean cond = composer.f(actionfunction);
               cond |= composer.f(action_two);
               Object deps = composer.O();
               // A new CombinedAction is built and stored with i0 when either f check on an action
               // returned true or the slot held the bw1.a value. Otherwise the object from O() is
               // passed on unchanged.
               if(cond || deps == empty) {
                  deps = new CombinedAction(actionfunction, action_two, (byte)0);
                  composer.i0(deps);
               }

               lfa.a((mc3)deps, null, false, null, null, null, null, null, ScreenComposables.singleButtonContent, composer, 805306368, 510);
            } else {
               composer.U();
            }

            return unit;
         default:
            je3 composer2 = (je3)object;
            int changed2 = (Integer)object2;
            if(composer2.R(changed2 & 1, (changed2 & 3) != 2)) {
               pa6 measurePolicy = oa6.a(sq.a, ko1.k, composer2, 0);
               int n = Long.hashCode((composer2).T);
               mj5 localMap = (composer2).l();
               qw4 modifier = dla.d(composer2, nw4.a);
               (composer2).c0();
               if((composer2).S) {
                  (composer2).k(c74.Z);
               } else {
                  (composer2).l0();
               }

               ika.d(cwa.g, composer2, measurePolicy);
               ika.d(cwa.f, (composer2), localMap);
               Integer n2 = Integer.valueOf(n);
               ika.d(cwa.h, (composer2), n2);
               ika.c((composer2));
               ika.d(cwa.e, (composer2), modifier);
               mc3 actionfunction = this.action_one;
               boolean z = composer2.f(actionfunction);
               z |= composer2.f(action_two);
               Object object3 = (composer2).O();
               if(z || object3 == empty) {
                  object3 = new CombinedAction(actionfunction, action_two, (byte)1);
                  (composer2).i0((Object)object3);
               }

               // The first button gets the combined action built with mode 1; the second button
               // gets action_one alone.
               lfa.c((mc3)object3, null, false, null, null, null, ScreenComposables.firstButtonContent, (composer2), 805306368, 510);
               lfa.c(actionfunction, null, false, null, null, null, ScreenComposables.secondButtonContent, (composer2), 805306368, 510);
               (composer2).p(true);
            } else {
               (composer2).U();
            }

            return unit;
      }
   }
}
