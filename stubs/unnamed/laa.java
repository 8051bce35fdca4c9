/* Stand-in for a library key base (renamed) with no members of its own. */
package unnamed;

public abstract class laa {
}
