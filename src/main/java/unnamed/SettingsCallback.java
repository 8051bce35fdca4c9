/*
 * Result callback of a settings request: the returned values, or an error message.
 */
package unnamed;

import java.util.Map;

public interface SettingsCallback {
    void onSuccess(Map map);

    void onError(String message);
}
