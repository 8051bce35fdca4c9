/*
 * Stand-in for the embedded HTTP server library the web servers extend: a plain HTTP/1.1 server
 * on a ServerSocket that parses the request line, headers and query, hands an HttpRequest to
 * serve, and writes the HttpResponse back (status by HttpStatusMapper code, one request per
 * connection).
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseServer {
    public final int port;
    private volatile ServerSocket serverSocket;
    private ExecutorService workers;

    public BaseServer(int port) {
        this.port = port;
    }

    public abstract HttpResponse serve(HttpRequest session);

    /** A response whose body is the UTF-8 text. */
    public static HttpResponse createResponse(int status, String mimeType, String text) {
        byte[] bytes = (text == null ? "" : text).getBytes(StandardCharsets.UTF_8);
        return new HttpResponse(status, mimeType, new java.io.ByteArrayInputStream(bytes), bytes.length);
    }

    public static HttpResponse newTextResponse(int status, String mimeType, String text) {
        return createResponse(status, mimeType, text);
    }

    /** Binds the port (throws when taken) and accepts connections on a background thread. */
    public void start(boolean daemon) throws IOException {
        ServerSocket socket = new ServerSocket(port);
        socket.setReuseAddress(true);
        serverSocket = socket;
        workers = Executors.newCachedThreadPool();
        Thread acceptor = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    workers.execute(() -> handle(client));
                } catch (IOException e) {
                    break;
                }
            }
        }, "BaseServer-" + port);
        acceptor.setDaemon(daemon);
        acceptor.start();
    }

    public void stop() {
        ServerSocket socket = serverSocket;
        serverSocket = null;
        try {
            if (socket != null) socket.close();
        } catch (IOException ignored) {
        }
        if (workers != null) workers.shutdownNow();
    }

    /**
     * Serves exactly one request and then closes the socket; any failure, including one thrown by
     * serve, is swallowed and the client gets no reply at all, where the library would answer with
     * an error status and could keep the connection open.
     */
    private void handle(Socket client) {
        try (Socket s = client) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String line = in.readLine();
            if (line == null) return;
            String[] parts = line.split(" ");
            if (parts.length < 2) return;
            String target = parts[1];
            HashMap<String, String> headers = new HashMap<>();
            while ((line = in.readLine()) != null && !line.isEmpty()) {
                int colon = line.indexOf(':');
                if (colon > 0) headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
            Map<String, List<String>> params = new HashMap<>();
            int q = target.indexOf('?');
            String uri = URLDecoder.decode(q < 0 ? target : target.substring(0, q), "UTF-8");
            if (q >= 0) {
                for (String pair : target.substring(q + 1).split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
                }
            }
            HttpRequest request = new HttpRequest();
            request.method = parts[0];
            request.uri = uri;
            request.headers = headers;
            request.parameters = params;
            request.remoteIp = request.remoteAddress = s.getInetAddress().getHostAddress();
            HttpResponse response = serve(request);
            write(response, s.getOutputStream());
        } catch (Exception ignored) {
        }
    }

    private static void write(HttpResponse response, OutputStream out) throws IOException {
        // The status line carries only the code with an empty reason phrase, and every response
        // closes the connection, unlike the library, which writes the status description and
        // supports keep-alive.
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(HttpStatusMapper.toCode(response.status)).append(" \r\n");
        head.append("Content-Type: ").append(response.mimeType).append("\r\n");
        if (response.length >= 0) head.append("Content-Length: ").append(response.length).append("\r\n");
        for (Map.Entry<String, String> h : response.headers.entrySet()) {
            head.append(h.getKey()).append(": ").append(h.getValue()).append("\r\n");
        }
        head.append("Connection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.UTF_8));
        try (InputStream data = response.data) {
            if (data != null) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = data.read(buf)) > 0) out.write(buf, 0, n);
            }
        }
        out.flush();
    }
}
