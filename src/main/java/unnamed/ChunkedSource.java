/*
 * Decodes a chunked HTTP/1.1 body. Each size line is parsed as hex with optional ';' extensions,
 * and reads then pass through at most that many bytes from the underlying source. A zero-size
 * chunk ends the body, reads the trailer headers and gives them to the client's cookie jar for the
 * trailers target. close drains any unread body; if that fails, the connection is barred from new
 * exchanges.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class ChunkedSource extends ResponseBodySource {
    public final SourceConnection source;
    /**
     * -1 means no chunk header has been read yet; 0 means the current chunk's data is consumed and
     * its trailing line break is still unread.
     */
    public long chunkBytesRemaining = -1L;
    public boolean hasMoreChunks = true;
    public final UrlTarget trailers;

    public ChunkedSource(SourceConnection source, UrlTarget trailers) {
        super(source);

        this.source = source;
        this.trailers = trailers;
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) throws IOException {
        if (closed) {
            Checks.fail("closed");
            return 0L;
        } else if (!hasMoreChunks) {
            return -1L;

        } else {
            if (chunkBytesRemaining == 0L || chunkBytesRemaining == -1L) {
                // The line break after a chunk's data exists only after the first chunk, hence the
                // -1 test.
                if (chunkBytesRemaining != -1L) {
                    source.reader.readLineStrict();
                }

                try {
                    chunkBytesRemaining = source.reader.readHexLong();
                    String extensions = source.reader.readLineStrict().trim();
                    // Rejects a negative size, and text after the size that isn't an extension
                    // starting with ';'.
                    boolean b = (chunkBytesRemaining < 0L) || (!extensions.isEmpty() && !extensions.startsWith(";"));
                    if (b) {
                        throw new ProtocolException("expected chunk size and optional extensions but was \"" + chunkBytesRemaining + extensions + "\"");
                    }
                } catch (NumberFormatException numberFormatException) {
                    throw new ProtocolException(numberFormatException.getMessage());
                }

                if (chunkBytesRemaining == 0L) {
                    hasMoreChunks = false;
                    HeaderList headers = source.readHeaders();
                    CookieReceiver.receiveHeaders(source.client.cookieJar, trailers, headers);
                    onBodyComplete();

                }
                if (!hasMoreChunks) {
                    return -1L;
                }
            }

            // Each read is capped at 8192 and at the chunk remainder; a 0x3000 (12288) byte chunk
            // takes at least two reads, such as 8192 then 4096.
            long read = super.read(sink, Math.min(byteCount, Math.min(8192L, chunkBytesRemaining)));
            // End of stream inside a chunk means the body was truncated, so the connection is not
            // reused and the error propagates.
            if (read == -1L) {
                source.connection.noNewExchanges();
                ProtocolException exception = new ProtocolException("unexpected end of stream");
                onBodyComplete();

                throw exception;
            } else {
                chunkBytesRemaining -= read;
                return read;
            }
        }
    }

    @Override
    public final void close() {
        if (closed) {
            return;
        }
        if (hasMoreChunks) {

            boolean success = false;
            try {
                // discardRemaining is given the limit 100; a false result or an IOException both
                // count as not drained.
                success = IoUtils.discardRemaining(this, 100);
            } catch (IOException e) {
                // dont care
            }
            if (!success) {
                source.connection.noNewExchanges();
                onBodyComplete();
            }
        }
        closed = true;
    }
}
