/* Stand-in for a library base class (renamed) with no members. */
package unnamed;

public abstract class PlaceholderBase {
}
