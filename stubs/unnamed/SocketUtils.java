/* Stand-in for OkHttp's closeQuietly (renamed). */
package unnamed;

import java.io.Closeable;

public final class SocketUtils {
    private SocketUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        // Also swallows RuntimeException, unlike OkHttp.
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception ignored) {
        }
    }
}
