/* Stand-in for protobuf-lite's Schema (renamed): writes a message's fields to an output. */
package unnamed;

public interface MessageSchema {
    void writeTo(Object message, Object output);
}
