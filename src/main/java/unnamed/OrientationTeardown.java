/*
 * Runnable that tears down orientation tracking. It disables the OrientationEventListener and
 * calls quitSafely on the HandlerThread, each only if it is non-null. Both kinds behave the same.
 */
package unnamed;

import android.os.HandlerThread;
import android.view.OrientationEventListener;

public final class OrientationTeardown implements Runnable {
   public final byte kind;
   public final OrientationEventListener listener;
   public final HandlerThread thread;

   public OrientationTeardown(OrientationEventListener listener, HandlerThread thread, byte kind) {
      this.kind = kind;
      this.listener = listener;
      this.thread = thread;
   }

   @Override
   public final void run() {
      byte kind = this.kind;
      HandlerThread thread = this.thread;
      OrientationEventListener listener = this.listener;

      switch (kind) {
         case 0:
            if (listener != null) {
               listener.disable();
            }

            if (thread != null) {
               // quitSafely lets messages already due finish before the looper stops, rather than
               // dropping them.
               thread.quitSafely();
               return;
            }
            break;

         default:
            if (listener != null) {
               listener.disable();
            }

            if (thread != null) {
               thread.quitSafely();
            }
            break;
      }
   }
}
