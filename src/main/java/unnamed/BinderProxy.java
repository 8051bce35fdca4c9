/*
 * Wraps an IBinder as an IInterface; asBinder returns the same binder given at construction.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderProxy implements BinderInterface, IInterface {
   public final IBinder binder;

   public BinderProxy(final IBinder binder) {
      this.binder = binder;
   }

   @Override
   public final IBinder asBinder() {
      return binder;
   }
}
