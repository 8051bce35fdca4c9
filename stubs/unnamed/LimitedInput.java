/*
 * Stand-in for zip4j's ZipEntryInputStream (renamed in this app): reads at most limit bytes of an
 * entry's data from the archive stream (no limit when -1); readRawFully reads header bytes that
 * do not count against the limit.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInput extends InputStream {
    public long bytesRead;
    public byte[] singleByte = new byte[1];
    public InputStream source;
    public long limit = -1L;

    @Override
    public int read() throws IOException {
        return read(singleByte, 0, 1) == -1 ? -1 : singleByte[0] & 0xff;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (limit != -1L) {
            if (bytesRead >= limit) {
                return -1;
            }
            len = (int) Math.min(len, limit - bytesRead);
        }
        int read = source.read(b, off, len);
        if (read > 0) {
            bytesRead += read;
        }
        return read;
    }

    public int readRawFully(byte[] b) throws IOException {
        return ZipIo.readFully(source, b, b.length);
    }
}
