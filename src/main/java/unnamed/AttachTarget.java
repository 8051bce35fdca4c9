/* Where a component's saved state is registered under a tag (a saved state registry). */
package unnamed;

public interface AttachTarget {
    void save(String tag, RestoreContext state);
}
