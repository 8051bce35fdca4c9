/* Marks an open helper that wraps (delegates to) another one. */
package unnamed;

public interface ad2 {
}
