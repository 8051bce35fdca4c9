package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * Stand-in for an HTTP request (renamed okhttp Request and embedded-server session): URL, method
 * and headers of an outgoing request, or what the built-in server read from a client.
 */
public final class HttpRequest {
    public String url;
    public String method;
    public String uri;
    public HashMap<String, String> headers = new HashMap<>();
    public Map<String, List<String>> parameters = new HashMap<>();
    public String remoteAddress;
    public String remoteIp;

    public HttpRequest() {
    }

    public HttpRequest(RawRecord builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.headers.putAll(builder.headers);
    }
}
