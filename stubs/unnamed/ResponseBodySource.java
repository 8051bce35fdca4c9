/*
 * Stand-in for OkHttp's response body source base under the name the app uses: reads through the
 * exchange and closes it when the body is complete; also readable as an InputStream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public abstract class ResponseBodySource extends ForwardingSource {
    protected ResponseBodySource(SourceConnection connection) {
        super(connection);
    }

    public final void onBodyComplete() {
        complete();
    }

    @Override
    public final InputStream inputStream() {
        return new InputStream() {
            private final Buffer2 buffer = new Buffer2();

            @Override
            public int read() throws IOException {
                byte[] one = new byte[1];
                return read(one, 0, 1) == -1 ? -1 : one[0] & 0xff;
            }

            @Override
            public int read(byte[] target, int offset, int count) throws IOException {
                if (buffer.size == 0 && ResponseBodySource.this.read(buffer, 8192) == -1) {
                    return -1;
                }
                return buffer.read(target, offset, count);
            }
        };
    }
}
