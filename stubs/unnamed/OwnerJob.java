/* Stand-in for kotlinx-coroutines' job that owns a completion node (renamed internal). */
package unnamed;

public interface OwnerJob {
}
