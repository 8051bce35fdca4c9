/*
 * Stand-in for OkHttp's RealWebSocket (renamed): checks an upgrade, keeps the streams, tells the
 * listener and reads until the stream ends. Reading only consumes the stream; frames are not parsed.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public class WebSocketConnector {
    public Listener listener;
    public String name;
    public WebSocketStreams streams;
    public boolean failed;

    /* Told when the socket opened and when it failed. */
    public interface Listener {
        void onOpen(WebSocketConnector webSocket, SocketRequest response);

        default void onFailure(WebSocketConnector webSocket, Exception error, SocketRequest response) {
        }
    }

    public void checkUpgrade(SocketRequest response, CallExchange exchange) throws IOException {
        if (exchange == null) {
            throw new ProtocolException("Web Socket exchange missing: bad interceptor?");
        }
    }

    public void onUpgraded(SocketRequest response) {
    }

    public void initStreams(String name, WebSocketStreams streams) {
        this.name = name;
        this.streams = streams;
    }

    public void readLoop() throws IOException {
        byte[] buffer = new byte[8192];
        while (!failed && streams.source.read(buffer) != -1) {
            // keep reading until the peer closes
        }
    }

    public void fail(Exception error, SocketRequest response) {
        if (failed) {
            return;
        }
        failed = true;
        if (listener != null) {
            listener.onFailure(this, error, response);
        }
    }
}
