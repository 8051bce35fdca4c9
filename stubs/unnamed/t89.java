/* Stand-in for protobuf-lite unknown field set (renamed). */
package unnamed;

public class t89 {
}
