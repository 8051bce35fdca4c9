/*
 * Stand-in for an HTTP/2 stream's timeout under the name the app uses: a watchdog timeout whose
 * expiry fails the pending read or write.
 */
package unnamed;

import java.io.IOException;

public final class StreamTimeout extends TimeoutWatchdog2 {
    public final void exit() {
        try {
            exit(true);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
