/* Stand-in for protobuf-lite's repeated-field list type (renamed). */
package unnamed;

public interface r89 extends java.util.List {
}
