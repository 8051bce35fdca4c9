/* Stand-in for protobuf-lite extendable message base (renamed). */
package unnamed;

public abstract class MessageBase extends GeneratedMessageLite {
}
