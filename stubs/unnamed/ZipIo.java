/*
 * Stand-in for zip4j's Zip4jUtil (renamed in this app): full reads, an entry's effective
 * compression method and DOS time conversion.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

public final class ZipIo {
    private ZipIo() {
    }

    public static int readFully(InputStream input, byte[] buffer) throws IOException {
        return readFully(input, buffer, buffer.length);
    }

    static int readFully(InputStream input, byte[] buffer, int length) throws IOException {
        int total = 0;
        while (total < length) {
            int read = input.read(buffer, total, length - total);
            if (read == -1) {
                break;
            }
            total += read;
        }
        return total;
    }

    /** The compression of the entry's data: for AES entries, the method inside the AES record. */
    public static int compressionMethodOf(BaseFileHeader header) {
        if (header.compressionMethod != 3 || header.aesExtraDataRecord == null) {
            return header.compressionMethod;
        }
        return header.aesExtraDataRecord.compressionMethod;
    }

    public static long dosToJavaTime(long dosTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.set((int) ((dosTime >> 25) & 0x7f) + 1980, (int) ((dosTime >> 21) & 0x0f) - 1,
                (int) ((dosTime >> 16) & 0x1f), (int) ((dosTime >> 11) & 0x1f), (int) ((dosTime >> 5) & 0x3f),
                (int) ((dosTime << 1) & 0x3e));
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
