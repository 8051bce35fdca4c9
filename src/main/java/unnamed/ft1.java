/*
 * cx5 whose get builds one of two results from the two stored objects, chosen by the mode byte.
 */
package unnamed;

import android.content.Context;

public final class ft1 implements cx5 {
   public final byte a;
   public final Object b;
   public final Object c;

   public ft1(Object object, Object object2, byte mode) {
      this.a = mode;
      this.b = object;
      this.c = object2;
   }

   @Override
   public final Object get() {
      byte mode = this.a;
      Object object = this.c;
      Object object2 = this.b;
      switch (mode) {
         // Mode 0: b is the ht1 and c the ns1, and the result is whatever owner.e.e returns for a
         // new c66 of both.
         case 0:
            ht1 handle = (ht1)object2;
            ns1 owner = (ns1)object;
            return owner.e.e(new c66(owner, handle));
         default:
            final i43 app = (i43)object2;
            final Context context = (Context)object;
            Object lock = i43.i;
            String string = app.c();
            fx5 component = (fx5) app.d.a(fx5.class);
            return new l62(context, string);
      }
   }
}
