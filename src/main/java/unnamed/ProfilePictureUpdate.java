/*
 * Delivers the result of a profile picture load to the ProfilePictureView held by the request's
 * config: an error goes to the view's error listener, a bitmap is shown through the view's public
 * setDefaultProfilePicture. The run is skipped when CrashShieldHandler marks this instance as
 * crashing, and any Throwable from delivery goes to CrashShieldHandler instead of escaping run.
 */
package unnamed;

import android.graphics.Bitmap;

import com.facebook.FacebookException;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.login.widget.ProfilePictureView;

public final class ProfilePictureUpdate implements Runnable {
   public final Flow request;
   public final Exception exception;
   public final boolean fromCache;
   public final Bitmap bitmap;
   public final ConfigBuilder holder;

   public ProfilePictureUpdate(Flow request, Exception exception, boolean fromCache, Bitmap bitmap, ConfigBuilder holder) {
      this.request = request;
      this.exception = exception;
      this.fromCache = fromCache;
      this.bitmap = bitmap;
      this.holder = holder;
   }

   public final void run() {
      if (!CrashShieldHandler.isObjectCrashing(this)) {
         try {
            Exception error = this.exception;
            Bitmap image = this.bitmap;
            ProfilePictureView view = (ProfilePictureView)this.holder.target;
            if (error != null) {
               ProfilePictureView.OnErrorListener listener = view.getOnErrorListener();
               if (listener != null) {
                  listener.onError(new FacebookException(error));
               }
            } else if (image != null) {
               view.setDefaultProfilePicture(image);
            }
         } catch (Throwable t) {
            CrashShieldHandler.handleThrowable(t, this);
         }
      }
   }
}
