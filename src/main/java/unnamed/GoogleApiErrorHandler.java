/*
 * Handles message code 1 by checking Play services availability and, for four specific statuses,
 * showing an error notification that carries a resolution PendingIntent. Any other message code is
 * only logged as a warning.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtilLight;

public final class GoogleApiErrorHandler extends Handler {
   public final GoogleApiAvailability apiAvailability;
   public final Context appContext;

   public GoogleApiErrorHandler(GoogleApiAvailability availability, Context context) {
      // Binds to the calling thread's looper and falls back to the main looper when that thread
      // has none, so construction works on any thread.
      super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
      this.apiAvailability = availability;
      // Keeps the application context rather than the context passed in, and both the availability
      // check and the notification use it.
      this.appContext = context.getApplicationContext();
   }

   @Override
   public final void handleMessage(Message message) {
      int what = message.what;
      if (what != 1) {
         StringBuilder text = new StringBuilder("Don't know how to handle this message: ");
         text.append(what);
         Log.w("GoogleApiAvailability", text.toString());
      } else {
         int versionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
         GoogleApiAvailability availability = this.apiAvailability;
         Context context = this.appContext;
         int status = availability.isGooglePlayServicesAvailable(context, versionCode);
         int utilVersionCode = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
         // Only these four status values lead to a notification; any other status returned by the
         // check is ignored silently.
         if (status == 1 || status == 2 || status == 3 || status == 9) {
            Intent intent = availability.getErrorResolutionIntent(context, status, "n");
            // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
            PendingIntent pendingIntent = intent == null ? null : PendingIntent.getActivity(context, 0, intent, 201326592);
            // The notification is still shown when no resolution intent exists, and the
            // PendingIntent is then null.
            availability.showErrorNotification(context, new ConnectionResult(status, pendingIntent));
         }
      }

   }
}
