/*
 * Small I/O helpers: empty-string test, quiet close and disconnect, and draining what is left of
 * a chunked HTTP body within a time limit.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.net.HttpURLConnection;

public final class IoUtils {
    private IoUtils() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void disconnect(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    /** Reads and drops the rest of the body; true when it ended within timeoutMillis. */
    public static boolean discardRemaining(ChunkedSource source, int timeoutMillis) throws IOException {
        long deadline = System.nanoTime() + timeoutMillis * 1000000L;
        Buffer2 skipped = new Buffer2();
        while (System.nanoTime() < deadline) {
            if (source.read(skipped, 8192L) == -1L) {
                return true;
            }
            skipped.clear();
        }
        return false;
    }
}
