/* Stand-in for protobuf-lite message-or-builder interface (renamed). */
package unnamed;

public interface ProtoRecordOrBuilder {
}
