/* Stand-in for a library record base (renamed) with no members. */
package unnamed;

public abstract class BaseRecord {
}
