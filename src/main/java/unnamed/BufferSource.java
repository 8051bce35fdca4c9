/*
 * Closeable source that reads bytes into a Buffer2 sink under a timeout.
 */
package unnamed;

import java.io.Closeable;

public interface BufferSource extends Closeable {
    long read(Buffer2 sink, long byteCount) throws java.io.IOException;

    Timeout timeout();

    java.io.InputStream inputStream();
}
