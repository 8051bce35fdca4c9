/*
 * Stand-in for zip4j's ZipInputStream (renamed in this app): reads one entry at a time from the
 * archive stream through the decrypting and decompressing layers, and checks the CRC of each
 * entry that is not AES-encrypted when its data ends.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.PushbackInputStream;
import java.util.zip.CRC32;

public final class HeaderReader implements Closeable {
    public PushbackInputStream input;
    public ZipHeaderParser headerParser;
    public LocalHeader localHeader;
    public CRC32 crc;
    public boolean canSkipDataDescriptor;
    public DecompressorInput entryStream;
    public boolean entryEnded;
    public boolean closed;
    public char[] password;
    public ZipConfig config;

    public int read(byte[] b, int off, int len) throws IOException {
        if (closed) {
            throw new IOException("Stream closed");
        }
        if (entryStream == null || entryEnded) {
            return -1;
        }
        int total = 0;
        while (total < len) {
            int read = entryStream.read(b, off + total, len - total);
            if (read == -1) {
                endEntry();
                break;
            }
            crc.update(b, off + total, read);
            total += read;
        }
        return total == 0 && entryEnded ? -1 : total;
    }

    private void endEntry() throws IOException {
        entryEnded = true;
        LocalHeader header = localHeader;
        if (header != null && header.encryptionMethod != 4 && header.crc != 0 && crc.getValue() != header.crc) {
            throw new ZipExtractException("Reached end of entry, but crc verification failed for " + header.fileName);
        }
        entryStream.close();
    }

    @Override
    public void close() throws IOException {
        closed = true;
        if (entryStream != null) {
            entryStream.close();
        }
    }
}
