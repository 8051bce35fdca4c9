/* Stand-in for a library abstract base (renamed) with no members. */
package unnamed;

public abstract class AbstractBase {
}
