/*
 * Runnable that carries one camera2 capture callback to run later. It holds the session, request,
 * timestamp and frame number from construction. On run, kind 0 forwards them to
 * listener.callback.onReadoutStarted, and any other kind forwards them to onCaptureStarted.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

public final class CameraCaptureEvent implements Runnable {
   public final byte kind;
   public final CaptureCallbackHolder listener;
   public final CameraCaptureSession session;
   public final CaptureRequest request;
   public final long timestamp;
   public final long frameNumber;

   public CameraCaptureEvent(CaptureCallbackHolder listener, CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber, byte kind) {
      this.kind = kind;
      this.listener = listener;
      this.session = session;
      this.request = request;
      this.timestamp = timestamp;
      this.frameNumber = frameNumber;
   }

   @Override
   public final void run() {
      byte kind = this.kind;
      CaptureCallbackHolder listener = this.listener;
      // The callback is fetched from the holder when run executes, not when the event is built.
      switch (kind) {
         case 0:
            listener.callback.onReadoutStarted(this.session, this.request, this.timestamp, this.frameNumber);
            return;
         default:
            listener.callback.onCaptureStarted(this.session, this.request, this.timestamp, this.frameNumber);
            return;
      }
   }
}
