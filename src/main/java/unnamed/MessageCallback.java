/* Callback of a catalogue update (kind 0): logs whether it ended and its message. */
package unnamed;

import android.util.Log;

public final class MessageCallback implements BinaryCallback {
    public final byte kind;

    public MessageCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object done, Object message) {
        Log.i("ProductArchive", String.valueOf(message));
        return kotlin.Unit.INSTANCE;
    }
}
