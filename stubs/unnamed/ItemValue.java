/* Stand-in for a library item value type (renamed) with no members of its own. */
package unnamed;

public interface ItemValue {
}
