/*
 * Stand-in for zip4j's RawIO (renamed in this app): little-endian reads into reused buffers.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class RawIo {
    public Object intBuffer = new byte[4];
    public Object shortBuffer = new byte[2];
    private final byte[] longBuffer = new byte[8];

    public int readInt(InputStream input) throws IOException {
        byte[] buffer = (byte[]) intBuffer;
        readBytes(input, buffer, 4);
        return (buffer[0] & 0xff) | (buffer[1] & 0xff) << 8 | (buffer[2] & 0xff) << 16 | (buffer[3] & 0xff) << 24;
    }

    /** Little-endian long from up to 8 bytes at offset; missing high bytes count as zero. */
    public long readLong(int offset, byte[] bytes) {
        java.util.Arrays.fill(longBuffer, (byte) 0);
        System.arraycopy(bytes, offset, longBuffer, 0, Math.min(8, bytes.length - offset));
        long value = 0;
        for (int i = 7; i >= 0; i--) {
            value = (value << 8) | (longBuffer[i] & 0xff);
        }
        return value;
    }

    public static void readBytes(InputStream input, byte[] buffer, int length) throws IOException {
        int read = ZipIo.readFully(input, buffer, length);
        if (read != length) {
            throw new ZipExtractException("Could not fill buffer");
        }
    }

    public static int readShort(int offset, byte[] bytes) {
        return (bytes[offset] & 0xff) | (bytes[offset + 1] & 0xff) << 8;
    }
}
