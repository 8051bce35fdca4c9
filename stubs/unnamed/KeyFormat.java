/* Stand-in for a library metadata key format (renamed) with no members of its own. */
package unnamed;

public interface KeyFormat {
}
