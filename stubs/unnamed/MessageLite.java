/* Stand-in for protobuf-lite message interface (renamed). */
package unnamed;

public interface MessageLite {
}
