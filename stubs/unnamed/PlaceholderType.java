/* Stand-in for a library marker interface (renamed) with no members. */
package unnamed;

public interface PlaceholderType {
}
