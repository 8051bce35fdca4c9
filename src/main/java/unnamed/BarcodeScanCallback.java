/*
 * Camera callbacks for SmartBarcodeScannerActivity. q runs for each frame: it drops frames once a
 * result is in or while another frame is being analysed. Otherwise it runs text recognition, while
 * text mode and its deadline hold, or barcode scanning, and hands the results to listener objects.
 * Every frame that wins the analyzing flag ends in releaseFrame or in a BarcodeScanListener bound
 * to it.
 */
package unnamed;

import android.media.Image;
import android.os.SystemClock;

import com.example.hxhapp.SmartBarcodeScannerActivity;

import java.util.concurrent.Executor;

public final class BarcodeScanCallback implements qa5, jq3, qb8 {
   public final SmartBarcodeScannerActivity activity;

   public BarcodeScanCallback(SmartBarcodeScannerActivity activity) {
      this.activity = activity;
   }

   /**
    * Zoom is accepted only with a camera, no finished result, no zoom lock, not in text mode and
    * after the textModeUntil uptime deadline. The change is applied on the UI thread, and the
    * return value reports whether it was accepted.
    */
   @Override
   public boolean a(float zoomRatio) {
      SmartBarcodeScannerActivity activity = this.activity;
      int flags = SmartBarcodeScannerActivity.NO_FLAGS;

      boolean accepted;
      if (activity.camera != null && !activity.finished.get() && !activity.zoomLocked && !activity.textMode && SystemClock.uptimeMillis() >= activity.textModeUntil.get()) {
         accepted = true;
      } else {
         accepted = false;
      }

      if (accepted) {
         activity.runOnUiThread(new ActionRunnable(activity, zoomRatio, (byte)2));
      }

      return accepted;
   }

   @Override
   public void onFailure(Exception e) {
      int flags = SmartBarcodeScannerActivity.NO_FLAGS;
      SmartBarcodeScannerActivity activity = this.activity;
      ScannerUiRunnable uiTask = new ScannerUiRunnable(activity, (byte)1);
      activity.runOnUiThread(uiTask);
   }

   @Override
   public void q(tr3 frame) {
      SmartBarcodeScannerActivity activity = this.activity;
      int flags = SmartBarcodeScannerActivity.NO_FLAGS;

      // Skip the frame when a result is already in or another frame is being analysed
      if (activity.finished.get() || !activity.analyzing.compareAndSet(false, true)) {
         frame.close();
         return;
      }

      Image image = frame.b.getImage();
      if (image == null) {
         activity.releaseFrame(frame);
         return;
      }

      // A 90 or 270 degree rotation swaps the frame sides so the dimensions match the upright
      // image: e 640 and f 480 at 90 give width 480 and height 640.
      int rotation = ((lr3)frame.h).d();
      nv3 input = nv3.a(image, rotation);
      boolean rotated;
      if (rotation != 90 && rotation != 270) {
         rotated = false;
      } else {
         rotated = true;
      }

      int width;
      if (rotated) {
         width = frame.f;
      } else {
         width = frame.e;
      }

      int height;
      if (rotated) {
         height = frame.e;
      } else {
         height = frame.f;
      }

      // In text mode the barcode scanner never runs; once the deadline has passed, frames are only
      // released until text mode is left.
      if (activity.textMode) {
         if (SystemClock.uptimeMillis() < activity.textModeUntil.get()) {
            try {
               qv4 recognizer = activity.textRecognizer;
               // The recognizer is built on first use and cached on the activity, so later frames
               // reuse it.
               if (recognizer == null) {
                  zk1 options = new zk1();
                  nha factory = (nha)nv4.c().a(nha.class);
                  tv1 provider = factory.a;
                  recognizer = activity.textRecognizer = new efa((ai7)provider.i(options), (Executor)factory.b.a.get(), wta.b(options.b()), options);
               }

               rva recognizeTask = recognizer.a(input);
               recognizeTask.c(activity.listenerExecutor, new BarcodeScanListener(activity, frame));
               recognizeTask.b(activity.listenerExecutor, new BarcodeScanListener(activity, frame));
               return;
            } catch (Exception e) {
               activity.releaseFrame(frame);
               activity.runOnUiThread(new ScannerUiRunnable(activity, (byte)0));
               return;
            }
         }

         activity.releaseFrame(frame);
         return;
      }

      qv4 scanner = activity.barcodeScanner;
      rva scanTask = scanner.a(input);
      int inputWidth = input.c;
      int inputHeight = input.d;
      // The scan result is chained through b70 into resultTask on p67.a, and its listeners receive
      // the rotated width and height worked out above.
      b70 continuation = new b70(scanner, inputWidth, inputHeight, (byte)8);
      gl3 mainExecutor = p67.a;
      rva resultTask = new rva();
      cw9 step = new cw9(mainExecutor, continuation, resultTask);
      scanTask.b.h(step);
      scanTask.p();
      resultTask.c(mainExecutor, new BarcodeResultListener(activity, width, height, (byte)2));
      // Failures go to a new BarcodeScanCallback for the same activity, and h binds a
      // BarcodeScanListener to this frame.
      resultTask.b(mainExecutor, new BarcodeScanCallback(activity));
      resultTask.h(new BarcodeScanListener(activity, frame));
   }
}
