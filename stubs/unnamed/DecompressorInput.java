/*
 * Stand-in for zip4j's DecompressedInputStream (renamed in this app): the layer that turns an
 * entry's decrypted data into its content.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public abstract class DecompressorInput extends InputStream {
    public final CipherInputBase cipher;

    protected DecompressorInput(CipherInputBase cipher) {
        this.cipher = cipher;
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        return read(one, 0, 1) == -1 ? -1 : one[0] & 0xff;
    }
}
