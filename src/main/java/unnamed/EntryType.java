/* Marker type that ThrowingCallback3's nested bindings are registered under. */
package unnamed;

public interface EntryType {
}
