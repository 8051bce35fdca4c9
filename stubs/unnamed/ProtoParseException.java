/* Stand-in for protobuf's InvalidProtocolBufferException (renamed). */
package unnamed;

import java.io.IOException;

public class ProtoParseException extends IOException {
    public ProtoParseException(Throwable cause) {
        super(cause);
    }
}
