/* Stand-in for protobuf-lite's message prototype (renamed) with no members of its own. */
package unnamed;

public interface MessagePrototype {
}
