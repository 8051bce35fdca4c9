/*
 * Stand-in for okhttp's event-listener factory type (renamed): makes the listener for each call.
 */
package unnamed;

import okhttp3.EventListener;

public interface CallFactoryHolder extends EventListener.Factory {
}
