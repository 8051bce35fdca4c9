/*
 * Checks OtpUriParser.generateCode against fixed TOTP reference codes for the SHA1, SHA256 and
 * SHA512 algorithms, each with 8 digits and a 30-second step.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class OtpUriParserTest {
    @Test
    public void codesMatchRfc6238TestVectors() {
        // Each secret repeats the ASCII digits 1 to 0 up to the digest size of its hash: 20 bytes
        // for SHA-1, 32 for SHA-256 and 64 for SHA-512.
        byte[] sha1 = "12345678901234567890".getBytes(StandardCharsets.US_ASCII);
        byte[] sha256 = "12345678901234567890123456789012".getBytes(StandardCharsets.US_ASCII);
        byte[] sha512 = "1234567890123456789012345678901234567890123456789012345678901234".getBytes(StandardCharsets.US_ASCII);
        // The times are in milliseconds. 59_000 is 59 seconds, which falls in 30-second step 1 (30
        // to 59 s).
        assertEquals("94287082", OtpUriParser.generateCode(sha1, "SHA1", 8, 30, 59_000L));
        assertEquals("07081804", OtpUriParser.generateCode(sha1, "SHA1", 8, 30, 1_111_111_109_000L));
        assertEquals("65353130", OtpUriParser.generateCode(sha1, "SHA1", 8, 30, 20_000_000_000_000L));
        assertEquals("91819424", OtpUriParser.generateCode(sha256, "SHA256", 8, 30, 1_234_567_890_000L));
        assertEquals("47863826", OtpUriParser.generateCode(sha512, "SHA512", 8, 30, 20_000_000_000_000L));
    }
}
