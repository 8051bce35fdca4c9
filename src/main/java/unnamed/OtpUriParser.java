/*
 * Authenticator helpers: parses an otpauth://totp/ URI into its issuer, account, secret,
 * algorithm, digits and period; decodes a Base32 secret; and computes an RFC 6238 TOTP code.
 */
package unnamed;

import android.net.Uri;

import java.nio.ByteBuffer;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class OtpUriParser {
    private OtpUriParser() {}

    /*
     * Returns the entry as ColumnSpanLayout(account, issuer, secret, algorithm, digits, period);
     * text that is no otpauth URI throws IllegalArgumentException without a message (the caller
     * shows 无法识别的二维码), and an otpauth URI without a valid secret throws it with one.
     */
    public static ColumnSpanLayout parse(String text) {
        if (text == null || !text.trim().toLowerCase(Locale.ROOT).startsWith("otpauth://")) {
            throw new IllegalArgumentException();
        }
        Uri uri = Uri.parse(text.trim());
        if (!"totp".equalsIgnoreCase(uri.getHost())) {
            throw new IllegalArgumentException("unsupported otp type: " + uri.getHost());
        }
        String label = uri.getPath() == null ? "" : uri.getPath();
        if (label.startsWith("/")) label = label.substring(1);
        String issuer = uri.getQueryParameter("issuer");
        String account = label;
        int colon = label.indexOf(':');
        if (colon >= 0) {
            if (issuer == null) issuer = label.substring(0, colon).trim();
            account = label.substring(colon + 1).trim();
        }
        String secret = uri.getQueryParameter("secret");
        if (secret == null || secret.trim().isEmpty()) {
            throw new IllegalArgumentException("missing secret");
        }
        decode(DateParser.parse(secret));
        String algorithm = uri.getQueryParameter("algorithm");
        algorithm = algorithm == null ? "SHA1" : DateParser.parse(algorithm);
        int digits = toInt(uri.getQueryParameter("digits"), 6);
        int period = toInt(uri.getQueryParameter("period"), 30);
        return new ColumnSpanLayout(account, issuer == null ? "" : issuer, DateParser.parse(secret), algorithm, digits, period);
    }

    static int toInt(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /* RFC 4648 Base32 without padding; throws IllegalArgumentException on other characters. */
    public static byte[] decode(String base32) {
        String s = base32.replace("=", "").toUpperCase(Locale.ROOT);
        ByteBuffer out = ByteBuffer.allocate(s.length() * 5 / 8);
        int buffer = 0;
        int bits = 0;
        for (int i = 0; i < s.length(); i++) {
            int v = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".indexOf(s.charAt(i));
            if (v < 0) {
                throw new IllegalArgumentException("invalid base32 character: " + s.charAt(i));
            }
            buffer = (buffer << 5) | v;
            bits += 5;
            if (bits >= 8) {
                out.put((byte) (buffer >> (bits - 8)));
                bits -= 8;
            }
        }
        byte[] result = new byte[out.position()];
        out.flip();
        out.get(result);
        return result;
    }

    /* The TOTP code for the given time in milliseconds, zero-padded to digits. */
    public static String generateCode(byte[] key, String algorithm, int digits, int period, long timeMs) {
        try {
            String alg = algorithm == null ? "SHA1" : algorithm.toUpperCase(Locale.ROOT).replace("-", "");
            String macName = "Hmac" + (alg.startsWith("SHA") ? alg : "SHA1");
            Mac mac = Mac.getInstance(macName);
            mac.init(new SecretKeySpec(key, macName));
            long counter = timeMs / 1000L / (period > 0 ? period : 30);
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array());
            int offset = hash[hash.length - 1] & 0x0f;
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            int n = digits > 0 ? digits : 6;
            long mod = (long) Math.pow(10, n);
            StringBuilder code = new StringBuilder(Long.toString(binary % mod));
            while (code.length() < n) code.insert(0, '0');
            return code.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
