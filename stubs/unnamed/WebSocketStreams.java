/* Stand-in for OkHttp's WebSocket streams (renamed): source, sink and the exchange they belong to. */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

public final class WebSocketStreams {
    public final InputStream source;
    public final OutputStream sink;
    public final CallExchange exchange;

    public WebSocketStreams(InputStream source, OutputStream sink, CallExchange exchange) {
        this.source = source;
        this.sink = sink;
        this.exchange = exchange;
    }
}
