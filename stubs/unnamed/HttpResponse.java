package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;

/*
 * Stand-in for an HTTP response (renamed okhttp Response and embedded-server response): status,
 * content type, body stream and length, and headers; for a fetched one also the code, whether it
 * succeeded and its body source.
 */
public final class HttpResponse implements Closeable {
    public final int status;
    public final String mimeType;
    public final InputStream data;
    public final long length;
    public final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    public int code;
    public boolean successful;
    public SizedStreamSource body;

    public HttpResponse(int status, String mimeType, InputStream data, long length) {
        this.status = status;
        this.mimeType = mimeType;
        this.data = data;
        this.length = length;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    @Override
    public void close() throws IOException {
        if (data != null) {
            data.close();
        }
        if (body != null) {
            body.close();
        }
    }
}
