/*
 * Stand-in for zip4j's AesCipherInputStream (renamed in this app): WinZip AES decryption. The key
 * comes from PBKDF2-HMAC-SHA1 (1000 rounds) over the password and the entry's salt; the stored
 * verifier checks the password, AES in counter mode decrypts, and the trailing 10-byte HMAC-SHA1
 * code is checked at the end of the data.
 */
package unnamed;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipherInput extends CipherInputBase {
    public byte[] singleByte = new byte[1];
    public byte[] aesBlock = new byte[16];
    public int aesBlockPos;
    public int aesBytesLeft;
    public int remainingLength;
    public int copyOffset;
    public int copyLength;
    public int readOffset;
    private final Cipher aes;
    private final Mac mac;
    private long counter;
    private boolean verified;

    /**
     * This stub ignores bufferSize and useUtf8, whereas zip4j uses the latter to choose how the
     * password is turned into bytes.
     */
    public AesCipherInput(LimitedInput source, LocalHeader header, char[] password, int bufferSize, boolean useUtf8) throws IOException {
        super(source, header, password);
        AesExtraRecord record = header.aesExtraDataRecord;
        if (record == null) {
            throw new ZipExtractException("invalid aes extra data record");
        }
        byte[] pass = passwordBytes(password);
        int keyLength = ZipEnums.keyLength(record.keyStrength);
        byte[] salt = new byte[ZipEnums.saltLength(record.keyStrength)];
        byte[] verifier = new byte[2];
        if (source.readRawFully(salt) != salt.length || source.readRawFully(verifier) != 2) {
            throw new ZipExtractException("Could not read the AES header");
        }
        try {
            byte[] derived = pbkdf2(pass, salt, 1000, 2 * keyLength + 2);
            if (derived[2 * keyLength] != verifier[0] || derived[2 * keyLength + 1] != verifier[1]) {
                throw new ZipExtractException("Wrong Password for file: " + header.fileName);
            }
            aes = Cipher.getInstance("AES/ECB/NoPadding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(derived, 0, keyLength, "AES"));
            mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(derived, keyLength, keyLength, "HmacSHA1"));
        } catch (GeneralSecurityException e) {
            throw new ZipExtractException(e.toString());
        }
    }

    private static byte[] pbkdf2(byte[] password, byte[] salt, int rounds, int length) throws GeneralSecurityException {
        Mac prf = Mac.getInstance("HmacSHA1");
        prf.init(new SecretKeySpec(password, "HmacSHA1"));
        byte[] out = new byte[length];
        int blocks = (length + 19) / 20;
        for (int i = 1; i <= blocks; i++) {
            prf.update(salt);
            byte[] u = prf.doFinal(new byte[] {(byte) (i >>> 24), (byte) (i >>> 16), (byte) (i >>> 8), (byte) i});
            byte[] t = u.clone();
            for (int r = 1; r < rounds; r++) {
                u = prf.doFinal(u);
                for (int k = 0; k < t.length; k++) {
                    t[k] ^= u[k];
                }
            }
            System.arraycopy(t, 0, out, (i - 1) * 20, Math.min(20, length - (i - 1) * 20));
        }
        return out;
    }

    @Override
    public int read() throws IOException {
        return read(singleByte, 0, 1) == -1 ? -1 : singleByte[0] & 0xff;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int read = source.read(b, off, len);
        if (read == -1) {
            verifyCode();
            return -1;
        }
        mac.update(b, off, read);
        for (int i = off; i < off + read; i++) {
            if (aesBytesLeft == 0) {
                counter++;
                byte[] block = new byte[16];
                for (int k = 0; k < 8; k++) {
                    block[k] = (byte) (counter >>> (8 * k));
                }
                try {
                    aesBlock = aes.doFinal(block);
                } catch (GeneralSecurityException e) {
                    throw new ZipExtractException(e.toString());
                }
                aesBlockPos = 0;
                aesBytesLeft = 16;
            }
            b[i] ^= aesBlock[aesBlockPos++];
            aesBytesLeft--;
        }
        return read;
    }

    private void verifyCode() throws IOException {
        if (verified) {
            return;
        }
        verified = true;
        byte[] stored = new byte[10];
        // If fewer than 10 trailer bytes can be read, this stub skips the check without an error,
        // whereas zip4j throws when it cannot read the whole stored code.
        if (source.readRawFully(stored) != 10) {
            return;
        }
        byte[] computed = mac.doFinal();
        for (int i = 0; i < 10; i++) {
            if (computed[i] != stored[i]) {
                throw new ZipExtractException("Reached end of data for this entry, but aes verification failed");
            }
        }
    }
}
