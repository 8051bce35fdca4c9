/* Stand-in for a font callback's executor (renamed): posts to the handler it was given. */
package unnamed;

import android.os.Handler;

public final class CallbackExecutor {
    public final Handler handler;

    public CallbackExecutor(Handler handler) {
        this.handler = handler;
    }

    public void execute(Runnable task) {
        handler.post(task);
    }
}
