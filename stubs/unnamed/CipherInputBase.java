/*
 * Stand-in for zip4j's CipherInputStream (renamed in this app): the decrypting layer over an
 * entry's data.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public abstract class CipherInputBase extends InputStream {
    public final LimitedInput source;
    public final LocalHeader header;
    public final char[] password;

    protected CipherInputBase(LimitedInput source, LocalHeader header, char[] password) {
        this.source = source;
        this.header = header;
        this.password = password;
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        return read(one, 0, 1) == -1 ? -1 : one[0] & 0xff;
    }

    static byte[] passwordBytes(char[] password) throws ZipExtractException {
        if (password == null || password.length == 0) {
            throw new ZipExtractException("Wrong password! Empty or null password provided");
        }
        return new String(password).getBytes(StandardCharsets.UTF_8);
    }
}
