/* Stand-in for a library variant base class (renamed) with no members. */
package unnamed;

public abstract class VariantBase {
}
