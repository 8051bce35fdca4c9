/* Stand-in for a protobuf-lite nested message type (renamed); only held as a field. */
package unnamed;

public class cy8 {
}
