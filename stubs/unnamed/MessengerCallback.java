/* Stand-in for JobDispatcher's reply callback (library not served): sends a job's result back. */
package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

public final class MessengerCallback {
    public final Messenger replyTo;
    public final String tag;

    public MessengerCallback(Messenger replyTo, String tag) {
        this.replyTo = replyTo;
        this.tag = tag;
    }

    public void jobFinished(int result) {
        Message message = Message.obtain(null, 3, result, 0);
        Bundle data = new Bundle();
        data.putString("tag", tag);
        message.setData(data);
        try {
            replyTo.send(message);
        } catch (RemoteException e) {
            // the scheduler is gone
        }
    }
}
