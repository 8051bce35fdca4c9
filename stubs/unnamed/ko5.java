/* Stand-in for a library listener type (renamed) with no members of its own. */
package unnamed;

public interface ko5 {
}
