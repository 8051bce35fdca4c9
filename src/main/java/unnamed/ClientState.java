/* The state of an API client: its registered listeners, by key. */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ClientState {
    public final Map<Object, Registration> registrations = new HashMap<>();
}
