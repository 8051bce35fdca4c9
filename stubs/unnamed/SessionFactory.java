/* Creates a session for an operating mode. */
package unnamed;

import java.util.Map;

public interface SessionFactory {
    Object create(int operatingMode, ModeConfig config, boolean restart, SessionCallback callback, Map extras);
}
