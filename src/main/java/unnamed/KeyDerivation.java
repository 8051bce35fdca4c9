/* Turns a typed sync password into a 256-bit key (SHA-256 of its UTF-8 bytes). */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class KeyDerivation {
    private KeyDerivation() {
    }

    public static byte[] deriveKey(String password) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
