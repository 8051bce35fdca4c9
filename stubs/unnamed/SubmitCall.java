/*
 * Stand-in for HMS Network Kit's real call (renamed): runs its request over HttpURLConnection and
 * gives the response headers; cancel stops the dispatch and the live connection.
 */
package unnamed;

import com.huawei.hms.network.httpclient.RequestFinishedInfo;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.websocket.WebSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Runs one request over HttpURLConnection: getResponse refuses a call already cancelled through
 * the dispatcher, applies the client's timeouts, method, headers and body, reads the headers,
 * drains the error or input stream, and returns a Response giving only those headers; the end time
 * is stamped and the connection disconnected in the finally block.
 */
public final class SubmitCall {
    public final NetworkClient client;
    public final NetworkRequest request;
    public final WebSocket webSocket;
    public final CallTransmitter transmitter = new CallTransmitter();
    public final Dispatcher dispatcher = new Dispatcher();
    public final RequestFinishedInfo finishedInfo = new RequestFinishedInfo();

    /* Marks the call as stopped before it connects. */
    public final class Dispatcher {
        public void cancel() {
            transmitter.canceled = true;
        }
    }

    public SubmitCall(NetworkClient client, NetworkRequest request, WebSocket webSocket) {
        this.client = client;
        this.request = request;
        this.webSocket = webSocket;
    }

    public Response getResponse() throws IOException {
        if (transmitter.canceled) throw new IOException("Canceled");
        finishedInfo.url = request.url;
        finishedInfo.startTime = System.currentTimeMillis();
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        transmitter.call = new StreamExchange(connection);
        try {
            connection.setConnectTimeout(client.connectTimeoutMillis);
            connection.setReadTimeout(client.readTimeoutMillis);
            connection.setRequestMethod(request.method);
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (request.body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.body);
                }
            }
            connection.getResponseCode();
            final Map<String, List<String>> headers = connection.getHeaderFields();
            try (InputStream in = connection.getErrorStream() != null ? connection.getErrorStream() : connection.getInputStream()) {
                while (in.read() != -1) {
                    // drained so the connection can be reused
                }
            }
            return new Response() {
                @Override
                public Map<String, List<String>> getHeaders() {
                    return headers;
                }
            };
        } finally {
            finishedInfo.endTime = System.currentTimeMillis();
            transmitter.call = null;
            connection.disconnect();
        }
    }
}
