/* Stand-in for protobuf's invalid-wire-format IOException (renamed). */
package unnamed;

public class WireFormatException extends java.io.IOException {
    public WireFormatException(String message) {
        super(message);
    }
}
