/* Stand-in for protobuf-lite's Internal constants (renamed): the UTF-8 charset and the empty byte array. */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Internal {
    public static final Charset a = StandardCharsets.UTF_8;
    public static final byte[] b = new byte[0];

    private Internal() {}
}
