/*
 * A binding to a platform service that answers one request: the reply with code replyWhat
 * carries the result bundle (null on error), after which the binding is released.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

public abstract class ServiceBinding implements ServiceConnection {
    public final Context context;
    public final int replyWhat;

    public ServiceBinding(Context context, int replyWhat) {
        this.context = context;
        this.replyWhat = replyWhat;
    }

    public abstract void deliverResult(Bundle result);

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        deliverResult(null);
    }
}
