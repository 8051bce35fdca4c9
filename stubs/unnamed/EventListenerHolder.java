/*
 * Stand-in for okhttp's default event-listener factory (renamed): every call gets okhttp's
 * listener that ignores all events.
 */
package unnamed;

import okhttp3.Call;
import okhttp3.EventListener;

public final class EventListenerHolder implements CallFactoryHolder {
    public static final EventListenerHolder DEFAULT = new EventListenerHolder();

    @Override
    public EventListener create(Call call) {
        return EventListener.NONE;
    }
}
