/* Base of the app's generated protobuf-lite messages. */
package unnamed;

public abstract class ProtoMessageBase extends GeneratedMessageLite {
}
