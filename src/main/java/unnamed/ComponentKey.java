/* Key of a registered component in the remote repository map. */
package unnamed;

public interface ComponentKey {
}
