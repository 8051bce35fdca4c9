/* Stand-in for HMS Network Kit's live exchange (renamed): the open connection of a call, which cancel disconnects. */
package unnamed;

import java.net.HttpURLConnection;

public final class StreamExchange {
    public final HttpURLConnection connection;

    public StreamExchange(HttpURLConnection connection) {
        this.connection = connection;
    }

    public void cancel() {
        connection.disconnect();
    }
}
