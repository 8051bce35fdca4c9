/*
 * Stand-in for zip4j's StoreInputStream (renamed in this app): stored entries pass through.
 */
package unnamed;

import java.io.IOException;

public final class StoredInput extends DecompressorInput {
    public StoredInput(CipherInputBase cipher) {
        super(cipher);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return cipher.read(b, off, len);
    }
}
