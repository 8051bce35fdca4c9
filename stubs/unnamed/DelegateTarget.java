/* Stand-in for a library delegate target type (renamed) with no members of its own. */
package unnamed;

public interface DelegateTarget {
}
