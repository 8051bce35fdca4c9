/* Stand-in for Tink's Serialization (renamed): a key in serialized form. */
package unnamed;

public interface SerializedKey {
}
