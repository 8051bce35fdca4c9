/* Stand-in for protobuf-lite's MessageLiteOrBuilder (obfuscated name the messages implement). */
package unnamed;

public interface wq9 {
}
