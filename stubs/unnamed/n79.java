/* Stand-in for protobuf-lite message interface as the schema reader sees it (renamed). */
package unnamed;

public interface n79 {
}
