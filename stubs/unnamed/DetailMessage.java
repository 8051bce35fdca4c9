/* Stand-in for protobuf-lite nested message type, named in a schema (renamed). */
package unnamed;

public final class DetailMessage {
}
