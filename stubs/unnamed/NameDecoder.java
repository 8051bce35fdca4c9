/*
 * Decodes a ZIP entry name: UTF-8 when the entry says so, else the given charset, else UTF-8
 * (zip4j internal, renamed in this app).
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class NameDecoder {
    private NameDecoder() {
    }

    public static String decode(byte[] bytes, boolean utf8, Charset charset) {
        if (utf8 || charset == null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return new String(bytes, charset);
    }
}
