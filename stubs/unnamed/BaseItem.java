/* Stand-in for a library item base (renamed) with no members. */
package unnamed;

public abstract class BaseItem {
}
