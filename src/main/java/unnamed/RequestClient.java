/* Finishes processing a queued request. */
package unnamed;

public interface RequestClient {
}
