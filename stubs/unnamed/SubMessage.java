/* A nested protobuf-lite message field (renamed). */
package unnamed;

public class SubMessage {
}
