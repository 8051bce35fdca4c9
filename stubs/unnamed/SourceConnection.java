/*
 * Stand-in for OkHttp's HTTP/1 exchange codec under the name the app uses: the response source,
 * its line reader, the connection and client it belongs to, and the codec state (5 reading the
 * body, 6 closed).
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.CookieJar;
import okhttp3.Headers;

public final class SourceConnection {
    public final BufferSource source;
    public final LineReader reader;
    public final Link connection = new Link();
    public final Client client;
    /**
     * Starts at 5, reading a body; OkHttp's codec starts idle at 0.
     */
    public byte state = 5;

    public SourceConnection(BufferSource source, CookieJar cookieJar) {
        this.source = source;
        this.reader = new LineReader(source);
        this.client = new Client(cookieJar);
    }

    /** Reads header lines up to the blank line that ends them. */
    public final HeaderList readHeaders() throws IOException {
        Headers.Builder builder = new Headers.Builder();
        for (String line = reader.readLineStrict(); !line.isEmpty(); line = reader.readLineStrict()) {
            // Strict add throws on a line without a colon; OkHttp adds header lines leniently.
            builder.add(line);
        }
        return new HeaderList(builder.build());
    }

    public static final class Client {
        public final CookieJar cookieJar;

        Client(CookieJar cookieJar) {
            this.cookieJar = cookieJar;
        }
    }

    public static final class Link {
        public boolean noNewExchanges;
        public boolean failed;

        public final void markFailed() {
            failed = true;
            noNewExchanges = true;
        }

        public final void noNewExchanges() {
            noNewExchanges = true;
        }
    }

    public static final class LineReader {
        private final BufferSource source;
        private final Buffer2 buffer = new Buffer2();

        LineReader(BufferSource source) {
            this.source = source;
        }

        public final String readLineStrict() throws IOException {
            ArrayList<Byte> bytes = new ArrayList<>();
            byte[] one = new byte[1];
            while (true) {
                if (buffer.size == 0 && source.read(buffer, 1) == -1) {
                    throw new java.io.EOFException("\\n not found");
                }
                buffer.read(one, 0, 1);
                if (one[0] == '\n') break;
                bytes.add(one[0]);
            }
            byte[] line = new byte[bytes.size()];
            for (int i = 0; i < line.length; i++) line[i] = bytes.get(i);
            String text = new String(line, java.nio.charset.StandardCharsets.UTF_8);
            return text.endsWith("\r") ? text.substring(0, text.length() - 1) : text;
        }

        public final long readHexLong() throws IOException {
            // Reading a whole line first makes a size with no newline throw EOFException, unlike
            // Okio.
            String line = readLineStrict();
            int end = 0;
            while (end < line.length() && Character.digit(line.charAt(end), 16) >= 0) end++;
            if (end == 0) throw new NumberFormatException("Expected a hex digit but was \"" + line + "\"");
            // parseLong rejects values above Long.MAX_VALUE, which Okio's unsigned read accepts.
            long value = Long.parseLong(line.substring(0, end), 16);
            byte[] rest = line.substring(end).concat("\n").getBytes(java.nio.charset.StandardCharsets.UTF_8);
            Buffer2 restBuffer = new Buffer2();
            restBuffer.write(rest, 0, rest.length);
            restBuffer.write(buffer, buffer.size);
            buffer.write(restBuffer, restBuffer.size);
            return value;
        }
    }
}
