/*
 * Dispatches events to their handlers.
 */
package unnamed;

public interface EventDispatcher {
    void dispatch(DispatchEvent event);
}
