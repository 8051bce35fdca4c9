/* Stand-in for OkHttp's upgrade response (renamed): the exchange it came on; closing closes the exchange's socket. */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public class SocketRequest implements Closeable {
    public CallExchange exchange;

    @Override
    public void close() throws IOException {
        if (exchange != null && exchange.connectionSource != null) {
            RealConnection connection = exchange.connectionSource.connection();
            if (connection != null && connection.socket != null) {
                connection.socket.close();
            }
        }
    }
}
