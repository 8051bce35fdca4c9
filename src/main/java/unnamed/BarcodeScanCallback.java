/*
 * Camera callbacks for SmartBarcodeScannerActivity. analyze runs for each frame: it drops frames once a
 * result is in or while another frame is being analysed. Otherwise it runs text recognition, while
 * text mode and its deadline hold, or barcode scanning, and hands the results to listener objects.
 * Every frame that wins the frameInFlight flag ends in closeFrame or in a BarcodeScanListener bound
 * to it.
 */
package unnamed;

import android.media.Image;
import android.os.SystemClock;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.example.hxhapp.SmartBarcodeScannerActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.util.List;
import java.util.concurrent.Executor;

public final class BarcodeScanCallback implements ZoomSuggestionOptions.ZoomCallback, OnFailureListener, ImageAnalysis.Analyzer {
   public final SmartBarcodeScannerActivity activity;

   public BarcodeScanCallback(SmartBarcodeScannerActivity activity) {
      this.activity = activity;
   }

   /**
    * Zoom is accepted only with a camera, no finished result, no zoom lock, not in text mode and
    * after the hintDeadline uptime deadline. The change is applied on the UI thread, and the
    * return value reports whether it was accepted.
    */
   @Override
   public boolean setZoom(float zoomRatio) {
      SmartBarcodeScannerActivity activity = this.activity;
      int flags = SmartBarcodeScannerActivity.DEFAULT_STATE;

      boolean accepted;
      if (activity.camera != null && !activity.started.get() && !activity.resultLocked && !activity.scanning && SystemClock.uptimeMillis() >= activity.hintDeadline.get()) {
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
      int flags = SmartBarcodeScannerActivity.DEFAULT_STATE;
      SmartBarcodeScannerActivity activity = this.activity;
      ScannerUiTask uiTask = new ScannerUiTask(activity, (byte)1);
      activity.runOnUiThread(uiTask);
   }

   @Override
   public void analyze(ImageProxy frame) {
      SmartBarcodeScannerActivity activity = this.activity;
      int flags = SmartBarcodeScannerActivity.DEFAULT_STATE;

      // Skip the frame when a result is already in or another frame is being analysed
      if (activity.started.get() || !activity.frameInFlight.compareAndSet(false, true)) {
         frame.close();
         return;
      }

      Image image = frame.getImage();
      if (image == null) {
         activity.closeFrame(frame);
         return;
      }

      // A 90 or 270 degree rotation swaps the frame sides so the dimensions match the upright
      // image: e 640 and f 480 at 90 give width 480 and height 640.
      int rotation = frame.getImageInfo().getRotationDegrees();
      InputImage input = InputImage.fromMediaImage(image, rotation);
      boolean rotated;
      if (rotation != 90 && rotation != 270) {
         rotated = false;
      } else {
         rotated = true;
      }

      int width;
      if (rotated) {
         width = frame.getHeight();
      } else {
         width = frame.getWidth();
      }

      int height;
      if (rotated) {
         height = frame.getWidth();
      } else {
         height = frame.getHeight();
      }

      // In text mode the barcode scanner never runs; once the deadline has passed, frames are only
      // released until text mode is left.
      if (activity.scanning) {
         if (SystemClock.uptimeMillis() < activity.hintDeadline.get()) {
            try {
               TextRecognizer recognizer = activity.ocrRecognizer;
               // The recognizer is built on first use and cached on the activity, so later frames
               // reuse it.
               if (recognizer == null) {
                  recognizer = activity.ocrRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
               }

               Task<Text> recognizeTask = recognizer.process(input);
               recognizeTask.addOnSuccessListener(activity.ocrExecutor, new BarcodeScanListener(activity, frame));
               recognizeTask.addOnFailureListener(activity.ocrExecutor, new BarcodeScanListener(activity, frame));
               return;
            } catch (Exception e) {
               activity.closeFrame(frame);
               activity.runOnUiThread(new ScannerUiTask(activity, (byte)0));
               return;
            }
         }

         activity.closeFrame(frame);
         return;
      }

      BarcodeScanner scanner = activity.scanSession;
      // The scan result comes to resultTask's listeners on the main thread, and they receive the
      // rotated width and height worked out above.
      Task<List<Barcode>> resultTask = scanner.process(input);
      Executor mainExecutor = TaskExecutors.MAIN_THREAD;
      resultTask.addOnSuccessListener(mainExecutor, new BarcodeResultListener(activity, width, height, (byte)2));
      // Failures go to a new BarcodeScanCallback for the same activity, and a complete listener binds a
      // BarcodeScanListener to this frame.
      resultTask.addOnFailureListener(mainExecutor, new BarcodeScanCallback(activity));
      resultTask.addOnCompleteListener(new BarcodeScanListener(activity, frame));
   }
}
