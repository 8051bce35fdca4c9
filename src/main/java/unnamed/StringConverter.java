/* Converts String bodies: kind 0 reads a response body (bytes or text) as a String, kind 1 writes a String as UTF-8 bytes. */
package unnamed;

import com.huawei.hms.network.restclient.Converter;

import java.nio.charset.StandardCharsets;

public final class StringConverter implements Converter {
    public final byte kind;

    public StringConverter(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object convert(Object value) {
        if (kind == 1) {
            return String.valueOf(value).getBytes(StandardCharsets.UTF_8);
        }
        return value instanceof byte[] ? new String((byte[]) value, StandardCharsets.UTF_8) : String.valueOf(value);
    }
}
