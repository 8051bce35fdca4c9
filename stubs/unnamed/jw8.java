/* Stand-in for protobuf-lite message builder over a default instance (renamed). */
package unnamed;

public class jw8 extends MessageBuilder {
    public jw8(Object message) {
        super(message);
    }
}
