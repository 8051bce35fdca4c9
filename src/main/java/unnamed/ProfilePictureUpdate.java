/*
 * Delivers the result of a profile picture load to a ProfilePictureView: the request, any error,
 * the cache flag and the bitmap are copied into a bs3 response and passed to view.c. The run is
 * skipped when x22.a already contains this instance, and any Throwable from delivery goes to
 * x22.a(this, t) instead of escaping run.
 */
package unnamed;

import android.graphics.Bitmap;

import com.facebook.login.widget.ProfilePictureView;

public final class ProfilePictureUpdate implements Runnable {
   public final lc7 request;
   public final Exception exception;
   public final boolean fromCache;
   public final Bitmap bitmap;
   public final uo4 holder;

   public ProfilePictureUpdate(lc7 request, Exception exception, boolean fromCache, Bitmap bitmap, uo4 holder) {
      this.request = request;
      this.exception = exception;
      this.fromCache = fromCache;
      this.bitmap = bitmap;
      this.holder = holder;
   }

   public final void run() {
      if (!x22.a.contains(this)) {
         try {
            lc7 currentRequest = this.request;
            Exception error = this.exception;
            boolean cached = this.fromCache;
            Bitmap image = this.bitmap;
            bs3 response = new bs3((byte)0);
            response.c = currentRequest;
            response.d = error;
            response.e = image;
            response.b = cached;
            ProfilePictureView view = (ProfilePictureView)this.holder.b;
            int unused = ProfilePictureView.i;
            view.c(response);
         } catch (Throwable t) {
            x22.a(this, t);
         }
      }
   }
}
