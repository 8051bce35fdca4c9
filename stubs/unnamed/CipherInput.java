/*
 * Stand-in for zip4j's NoCipherInputStream (kind 0) and ZipStandardCipherInputStream (kind 1)
 * (renamed in this app): passes data through, or decrypts traditional PKWARE encryption after
 * checking the password against the 12-byte encryption header.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.CRC32;

public final class CipherInput extends CipherInputBase {
    private static final int[] TABLE = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int c = i;
            for (int k = 0; k < 8; k++) {
                c = (c & 1) != 0 ? 0xedb88320 ^ (c >>> 1) : c >>> 1;
            }
            TABLE[i] = c;
        }
    }

    public final byte kind;
    private int key0 = 0x12345678;
    private int key1 = 0x23456789;
    private int key2 = 0x34567890;

    public CipherInput(LimitedInput source, LocalHeader header, char[] password, int bufferSize, boolean useUtf8, byte kind) throws IOException {
        super(source, header, password);
        this.kind = kind;
        if (kind == 1) {
            // bufferSize and useUtf8 are ignored: the password always becomes UTF-8 bytes here,
            // whereas zip4j, with the flag off, casts each char to one byte.
            for (byte b : passwordBytes(password)) {
                update(b);
            }
            byte[] check = new byte[12];
            if (source.readRawFully(check) != 12) {
                throw new ZipExtractException("Could not read the encryption header");
            }
            for (int i = 0; i < 12; i++) {
                check[i] = decrypt(check[i]);
            }
            byte last = check[11];
            if (last != (byte) (header.crc >>> 24) && last != (byte) (header.lastModifiedTime >>> 8)) {
                throw new ZipExtractException("Wrong password for file: " + header.fileName);
            }
        }
    }

    private void update(byte b) {
        key0 = (key0 >>> 8) ^ TABLE[(key0 ^ b) & 0xff];
        key1 = (key1 + (key0 & 0xff)) * 134775813 + 1;
        key2 = (key2 >>> 8) ^ TABLE[(key2 ^ (key1 >>> 24)) & 0xff];
    }

    private byte decrypt(byte b) {
        int temp = key2 | 2;
        byte plain = (byte) (b ^ ((temp * (temp ^ 1)) >>> 8));
        update(plain);
        return plain;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int read = source.read(b, off, len);
        if (read > 0 && kind == 1) {
            for (int i = off; i < off + read; i++) {
                b[i] = decrypt(b[i]);
            }
        }
        return read;
    }
}
