/*
 * Stand-in for zip4j's InflaterInputStream (renamed in this app): inflates deflated entries.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterInput extends DecompressorInput {
    public byte[] singleByte = new byte[1];
    public Inflater inflater = new Inflater(true);
    public byte[] buffer = new byte[4096];

    public InflaterInput(CipherInputBase cipher) {
        super(cipher);
    }

    @Override
    public int read() throws IOException {
        return read(singleByte, 0, 1) == -1 ? -1 : singleByte[0] & 0xff;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        try {
            while (true) {
                int n = inflater.inflate(b, off, len);
                if (n > 0) {
                    return n;
                }
                if (inflater.finished() || inflater.needsDictionary()) {
                    return -1;
                }
                if (inflater.needsInput()) {
                    int read = cipher.read(buffer, 0, buffer.length);
                    // When the cipher input ends before the inflater finishes, this reports end of
                    // stream, where zip4j's InflaterInputStream throws EOFException.
                    if (read == -1) {
                        return -1;
                    }
                    inflater.setInput(buffer, 0, read);
                }
            }
        } catch (DataFormatException e) {
            throw new ZipExtractException(e.toString());
        }
    }

    @Override
    public void close() {
        inflater.end();
    }
}
