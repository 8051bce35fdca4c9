/*
 * Shows a message as a toast on the thread it is posted to: kind 0 (notifications) long, kind 1
 * (status lines) short.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public final class NotifyToastRunnable implements Runnable {
    public final Context context;
    public final String message;
    public final byte kind;

    public NotifyToastRunnable(Context context, String message, byte kind) {
        this.context = context;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Toast.makeText(context, message, kind == 0 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
