/* A Handler on a given looper; kind 3 is the ML background handler, async when asked. */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class TypedHandler extends Handler {
    public final byte kind;

    public TypedHandler(Looper looper, byte kind, boolean async) {
        super(looper);
        this.kind = kind;
    }
}
