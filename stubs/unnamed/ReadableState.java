/* Stand-in for Compose's State (renamed): a state whose value is read. */
package unnamed;

public interface ReadableState extends BooleanState {
}
