/*
 * Combines ImageFrame, ScopeListener and AutoCloseable, so it fits try-with-resources.
 */
package unnamed;

public interface ResourceSession extends ImageFrame, ScopeListener, AutoCloseable {
}
