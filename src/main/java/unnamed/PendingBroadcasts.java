/*
 * Replies to instance-id requests: keeps the messenger the last reply named and hands each reply
 * intent to the listener waiting for it.
 */
package unnamed;

import android.content.Intent;
import android.os.Messenger;

import com.google.android.gms.iid.MessengerCompat;

public class PendingBroadcasts {
    public MessengerCompat compatMessenger;
    public Messenger messenger;
    public IntentHandler listener;

    public void dispatch(Intent intent) {
        if (listener != null) {
            listener.handle(intent);
        }
    }
}
