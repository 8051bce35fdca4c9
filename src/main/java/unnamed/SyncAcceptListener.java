/*
 * Handles acceptance of an incoming sync request: builds the accept response and hands it, with
 * the open socket and streams, to a SyncWorker on a new thread. If building the response fails,
 * the sync is ended on the spot.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.Log;

import com.example.hxhapp.LanSyncActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class SyncAcceptListener implements DialogInterface.OnClickListener {
   public final LanSyncActivity activity;
   public final boolean encrypted;
   public final String deviceName;
   public final BufferedWriter writer;
   public final Socket socket;
   public final BufferedReader reader;
   /**
    * Set to true here on failure; the same object is shared with the SyncWorker.
    */
   public final AtomicBoolean syncDone;

   public SyncAcceptListener(
      final LanSyncActivity activity,
      final boolean encrypted,
      final String deviceName,
      final BufferedWriter writer,
      final Socket socket,
      final BufferedReader reader,
      final AtomicBoolean syncDone
   ) {
      this.activity = activity;
      this.encrypted = encrypted;
      this.deviceName = deviceName;
      this.writer = writer;
      this.socket = socket;
      this.reader = reader;
      this.syncDone = syncDone;
   }

   @Override
   public final void onClick(final DialogInterface dialog, final int which) {
      SecureRandom random = LanSyncActivity.secureRandom;
      try {
         // The response is only built here; writing it to the peer is left to SyncWorker, which
         // receives the writer.
         JSONObject response = new JSONObject();
         response.put("type", "syncResponse");
         response.put("accepted", true);
         response.put("deviceName", activity.deviceName);
         response.put("encrypted", encrypted);
         activity.showStatus("\u6b63\u5728\u4e0e " + deviceName + " \u540c\u6b65\u6570\u636e...");
         // Runs off the dialog's click thread so the socket work does not block it.
         new Thread(new SyncWorker(activity, writer, response, socket, reader, encrypted, syncDone)).start();
      } catch (Exception e) {
         Log.w("LanSyncActivity", "\u540c\u6b65\u51c6\u5907\u5931\u8d25", e);
         activity.showStatus("\u540c\u6b65\u51c6\u5907\u5931\u8d25: " + e.getMessage());
         // Marks the sync finished, then closes the socket if still open; a failure to close is
         // only logged.
         syncDone.set(true);
         if (socket != null) {
            try {
               if (!socket.isClosed()) {
                  socket.close();
               }
            } catch (IOException closeError) {
               Log.w("LanSyncActivity", "\u5173\u95edsocket\u5931\u8d25", closeError);
            }
         }
      }
   }
}
