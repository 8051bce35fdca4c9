/*
 * Moves each flag onto the owner's Handler thread as a message whose what is 1 and whose obj is
 * the boxed boolean.
 */
package unnamed;

import android.os.Handler;

// Posts the flag as message 1 to the owner's handler.
public final class HandlerFlagCallback implements BooleanListener {
    public final MessageController owner;

    public HandlerFlagCallback(MessageController owner) {
        this.owner = owner;
    }

    @Override public void sendFlag(boolean flag) {
        Handler handler = owner.handler;
        handler.sendMessage(handler.obtainMessage(1, flag));
    }
}
