/*
 * RFC 4648 Base32 alphabet and decoding (through OtpUriParser.decode) for TOTP secrets.
 */
package unnamed;

public final class Base32 {
    public static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".toCharArray();

    private Base32() {
    }

    public static byte[] decode(String base32) {
        return OtpUriParser.decode(base32);
    }
}
