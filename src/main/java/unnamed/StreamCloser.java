/*
 * Packs a call on an UncheckedFilterOutputStream into an IORunnable, so it can go where an action
 * that may throw IOException is expected. The kind byte picks one of two static methods.
 */
package unnamed;

import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.output.UncheckedFilterOutputStream;

public final class StreamCloser implements IORunnable {
    public final byte kind;
    public final UncheckedFilterOutputStream target;

    public StreamCloser(UncheckedFilterOutputStream uncheckedFilterOutputStream, byte kind) {
        this.kind = kind;
        this.target = uncheckedFilterOutputStream;
    }

    @Override // org.apache.commons.io.function.IORunnable
    public final void run() {
        byte kind = this.kind;
        UncheckedFilterOutputStream uncheckedFilterOutputStream = this.target;
        // Kind 0 calls q with the stream, and every other value calls a.
        switch (kind) {
            case 0:
                UncheckedFilterOutputStream.q(uncheckedFilterOutputStream);
                break;
            default:
                UncheckedFilterOutputStream.a(uncheckedFilterOutputStream);
                break;
        }
    }
}
